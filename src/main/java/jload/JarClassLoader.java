package jload;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

/**
 * Loads the classes of a system jar from the working folder, e.g. "h3kv8.jar". The classes of the
 * application itself come from the application's own class loader.
 */
public class JarClassLoader extends URLClassLoader
{
	public JarClassLoader(String jarFileName)
	{
		super(new URL[] {toURL(jarFileName)}, JarClassLoader.class.getClassLoader());
	}

	private static URL toURL(String jarFileName)
	{
		try
		{
			return new File(jarFileName).toURI().toURL();
		}
		catch (MalformedURLException e)
		{
			throw new IllegalArgumentException(jarFileName, e);
		}
	}

	/* (non-Javadoc)
	 * @see java.lang.ClassLoader#loadClass(java.lang.String, boolean)
	 */
	@Override
	public Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException
	{
		return super.loadClass(name, resolve);
	}
}
