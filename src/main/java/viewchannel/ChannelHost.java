package viewchannel;

import viewsupport.CompactMap;

/**
 * Holds a view and its controller, plus a static cursorCodes map from String to Integer that all
 * instances share. The map is null until something assigns it.
 */
public class ChannelHost {
    public static CompactMap<String, Integer> cursorCodes;
    public Object view;
    public Object controller;

    public ChannelHost(Object view, Object controller) {
        this.view = view;
        this.controller = controller;
    }
}
