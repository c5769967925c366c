package app.core;

/** The base of the launcher's page builders. */
public class BasePage {
}
