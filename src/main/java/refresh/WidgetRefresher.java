package refresh;

/** A widget that refreshes its date. */
public interface WidgetRefresher {
}
