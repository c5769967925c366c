package host;

/** A home widget that hands its gestures to the launcher. */
public interface WidgetHost {
}
