/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.view;

public class ScaleView {
}
