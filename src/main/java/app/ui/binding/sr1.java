package app.ui.binding;

/** Marks a value that may be null. */
public @interface sr1 {}
