/*
 * Abstract accessors for a server host and path.
 */
package unnamed;

public abstract class ServerEndpoint {
	public abstract String getHost();
	
	public abstract String getPath();
}
