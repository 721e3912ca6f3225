/*
 * Declares an empty class with no members or behaviour.
 */
package com.adapter;

public class SearchPoiAdapter {}
