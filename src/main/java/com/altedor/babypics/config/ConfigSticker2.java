/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.altedor.babypics.config;

public class ConfigSticker2 {
}
