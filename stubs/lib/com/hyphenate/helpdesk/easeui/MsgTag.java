// Stand-in for the Easemob helpdesk UI kit's MsgTag (no registry serves the SDK): "in" is true
// while the chat screen is open; the stand-in has no chat screen, so it stays false.
package com.hyphenate.helpdesk.easeui;

public class MsgTag {
    public static boolean in;

    private MsgTag() {
    }
}
