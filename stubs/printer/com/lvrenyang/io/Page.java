// Stand-in for com.lvrenyang.io.Page (page-mode printing) of the lvrenyang ESC/POS printer SDK,
// which no registry serves. The app only creates one and never prints through it.
package com.lvrenyang.io;

/**
 * Page-mode printing; unused beyond construction.
 */
public class Page {
    public Page() {
    }
}
