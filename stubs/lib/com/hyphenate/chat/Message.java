// Stand-in for the Easemob helpdesk SDK's chat Message (no registry serves the SDK); only the type
// is used, in the message listener's signature.
package com.hyphenate.chat;

public class Message {
}
