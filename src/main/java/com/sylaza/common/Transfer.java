package com.sylaza.common;

/**
 * Marker type of the drawing wrapper (Graphics): it declares nothing of its own.
 */
public interface Transfer {
}
