/*
 * Small replacement for the rich-text library's listener (common.library.ricktext, outside code
 * that no registry serves): told when "@" is typed, so the page can offer users to mention.
 */
package com.mimeno.common.library.ricktext.listener;

public interface RichTextListener {
    void onAtTyped();
}
