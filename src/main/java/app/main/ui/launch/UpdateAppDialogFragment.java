/*
 * An empty class; ShowImageSelectDirections takes one as a constructor parameter.
 */
package app.main.ui.launch;

public class UpdateAppDialogFragment {
}
