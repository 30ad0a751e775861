package com.zalnoro.utils.snappysmoothscroller;

/** Where a smooth scroll leaves the target item: at the start, the end, the centre, or just visible. */
public enum SnapType {
    START, END, CENTER, VISIBLE
}
