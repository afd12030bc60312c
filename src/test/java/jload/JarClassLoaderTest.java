/*
 * Checks that JarClassLoader defines a class found only in a given jar. The test compiles a tiny
 * class into the temporary directory and packs the class file into a jar. It then expects the
 * class to be missing from the test's own class path but to load through the new loader.
 */
package jload;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.tools.ToolProvider;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JarClassLoaderTest
{
	@TempDir
	Path dir;

	@Test
	void loadsAClassThatIsOnlyInTheJar() throws Exception
	{
		final Path source = Files.writeString(dir.resolve("Probe.java"), "package probe; public class Probe {}");
		// run returns 0 on success. The system compiler exists only on a JDK; on a JRE alone
		// getSystemJavaCompiler returns null.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", dir.toString(), source.toString()));
		final Path jar = dir.resolve("probev1.jar");
		try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(jar)))
		{
			out.putNextEntry(new JarEntry("probe/Probe.class"));
			out.write(Files.readAllBytes(dir.resolve("probe/Probe.class")));
		}
		assertThrows(ClassNotFoundException.class, () -> Class.forName("probe.Probe"));

		final JarClassLoader loader = new JarClassLoader(jar.toString());
		// The loaded class reports this loader as its defining loader, not a parent loader.
		assertEquals(loader, loader.loadClass("probe.Probe", true).getClassLoader());
	}
}
