/*
 * BaseItem subtype wrapped by ItemHolder; its id, title and subtitle are all inherited.
 */
package com.BeldaVex.CleanMyAndroid.adapter.flexible.model;

public class ContentItem extends BaseItem {
}
