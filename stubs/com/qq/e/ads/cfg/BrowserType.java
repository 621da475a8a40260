/*
 * Stand-in for the GDT ad SDK's BrowserType (not served here): where an ad's landing page opens.
 */
package com.qq.e.ads.cfg;

public enum BrowserType {
    Sys
}
