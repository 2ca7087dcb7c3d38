package app.ui.binding;

import androidx.viewbinding.ViewBinding;

/** The view bindings of this package. */
public interface b73 extends ViewBinding {}
