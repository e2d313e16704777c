/*
 * An empty final class with no fields or methods, holding no configuration.
 */
package warpper;

public final class NetworkConfig {
}
