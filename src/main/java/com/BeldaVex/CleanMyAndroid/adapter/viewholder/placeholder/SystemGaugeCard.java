/*
 * Declares an empty class with no fields or methods; instances carry only their type.
 */
package com.BeldaVex.CleanMyAndroid.adapter.viewholder.placeholder;

public class SystemGaugeCard {
}
