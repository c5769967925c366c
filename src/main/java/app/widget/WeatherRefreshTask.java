/*
 * Deferred one-shot refresh for a WeatherView: reloads its weather strings from settings and
 * redraws, doing nothing once the view has detached.
 */
package app.widget;

public final class WeatherRefreshTask implements Runnable {
  public final WeatherView weatherView;

  public WeatherRefreshTask(WeatherView weatherView) {
    this.weatherView = weatherView;
  }

  @Override
  public void run() {
    if (!this.weatherView.attached) return;
    this.weatherView.loadWeather();
    this.weatherView.invalidate();
  }
}
