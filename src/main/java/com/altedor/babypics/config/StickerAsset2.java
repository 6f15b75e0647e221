/*
 * An empty public class with no fields, methods or behaviour.
 */
package com.altedor.babypics.config;

public class StickerAsset2 {}
