package com.privenex.polarisprint.print;

/**
 * Marks the print settings screens.
 */
public interface PrintDefine {
}
