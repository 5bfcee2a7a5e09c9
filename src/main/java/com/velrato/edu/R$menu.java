package com.velrato.edu;

/**
 * Menu ids use type byte 0x0a, separate from drawables (0x02) and layouts (0x03), so the same
 * entry index in different types never collides.
 */
public final class R$menu {
    /**
     * This is the only menu resource, at entry 0 of its type. It is typically passed to
     * MenuInflater.inflate when the options menu is created.
     */
    public static final int main_tab=0x7f0a0000;
}
