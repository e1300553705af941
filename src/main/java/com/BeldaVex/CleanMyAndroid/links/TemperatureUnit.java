/*
 * Decides from the country of the app's configured locale whether to use Celsius: US, LR and MM
 * give false, and every other code, an empty one included, gives true.
 */
package com.BeldaVex.CleanMyAndroid.links;

import com.base.AppContext;

public class TemperatureUnit {
    public static boolean isCelsius() {
        boolean celsius = false;
        switch (AppContext.getAppContext().getResources().getConfiguration().locale.getCountry().toUpperCase()) {


            case "US":
            case "LR":
            case "MM": {
                break;
            }

            default: {
                celsius = true;
                break;
            }

        }

        return celsius;
    }
}
