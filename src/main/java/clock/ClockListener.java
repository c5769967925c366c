package clock;

/** A widget that shows the time. */
public interface ClockListener {
}
