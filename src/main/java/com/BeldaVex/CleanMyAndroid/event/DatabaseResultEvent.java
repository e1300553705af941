/*
 * Declares an empty class with no fields or methods; only its type matters.
 */
package com.BeldaVex.CleanMyAndroid.event;

public class DatabaseResultEvent {
}
