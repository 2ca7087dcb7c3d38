package app.ui.binding;

/** Marks a value that is never null. */
public @interface un1 {}
