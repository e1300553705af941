/*
 * Checked exception for input whose format is wrong, carrying no message.
 */
package com.qualedor.datahelper.backend.security;

import java.io.IOException;

public class CEFormatException extends IOException {

    public CEFormatException() {
        super();
    }
}
