// Stand-in for the Facebook SDK's ShareDialog: the result screen only holds one; its shares go to the Facebook app through ShareHelper.
package com.facebook.share.widget;

/**
 * Empty here, unlike the Facebook SDK's ShareDialog, which builds and shows share dialogs.
 */
public class ShareDialog {
}
