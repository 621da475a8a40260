/*
 * Stand-in for the GDT ad SDK's DownAPPConfirmPolicy (not served here): whether a download ad asks first.
 */
package com.qq.e.ads.cfg;

public enum DownAPPConfirmPolicy {
    NOConfirm
}
