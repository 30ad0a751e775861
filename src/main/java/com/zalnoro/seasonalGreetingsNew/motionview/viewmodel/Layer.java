package com.zalnoro.seasonalGreetingsNew.motionview.viewmodel;

/** What an entity on the card shows; the entity keeps its place and scale. */
public class Layer {
}
