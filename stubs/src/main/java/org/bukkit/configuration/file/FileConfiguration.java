// Stand-in for the Bukkit server's API: a plug-in's top-level YAML settings, read and written with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration
{
	private Map<String, Object> values = new LinkedHashMap<String, Object>();

	public List<String> getStringList(String path)
	{
		List<String> list = new ArrayList<String>();
		if(values.get(path) instanceof List<?> found)
		{
			for(Object value: found)
				list.add(String.valueOf(value));
		}
		return list;
	}

	public void set(String path, Object value)
	{
		// The path is one flat key in this stub, dots included, unlike Bukkit, where dots make
		// nested sections.
		values.put(path, value);
	}

	public void load(File file) throws IOException
	{
		values = new LinkedHashMap<String, Object>();
		// A missing file leaves the values empty in this stub, while Bukkit's load throws
		// FileNotFoundException.
		if(file.exists())
		{
			try(InputStream in = new FileInputStream(file))
			{
				Map<String, Object> loaded = new Yaml().load(in);
				if(loaded != null)
					values.putAll(loaded);
			}
		}
	}

	public void save(File file) throws IOException
	{
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.writeString(file.toPath(), new Yaml(options).dump(values));
	}
}
