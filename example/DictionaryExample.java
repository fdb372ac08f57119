/*
 * Builds a small trace dictionary top-down: each node is made from its XML attribute map and hung
 * under its parent with setParent, and text nodes get their content through appendCharacters.
 * Every parent is attached before its children, so a child can also register with its grandparent,
 * as an instance does with its group. The loop at the end prints each node's toString.
 */
import com.st.trace.ost.dictionary.model.*;

import java.util.List;
import java.util.Map;

/**
 * Builds a small OST Trace XML Dictionary the way a reader of the file does, node by node, and
 * prints the labels of the nodes it built.
 * Run after the build: java -cp target/classes example/DictionaryExample.java
 */
public class DictionaryExample {

	public static void main(String[] p_args) throws Exception
	{
		DicoTraceDictionary dictionary = new DicoTraceDictionary(Map.of("version", "2.0")) ;
		// The dictionary's name comes from the last segment of this path, here "example.xml".
		dictionary.setPath("/traces/example.xml") ;

		DicoData data = new DicoData() ;
		data.setParent(dictionary) ;
		DicoDef hello = new DicoDef(Map.of("id", "1")) ;
		hello.setParent(data) ;
		// Text chunks add up, so this definition's text ends as "Hello, %d", just as a reader
		// would deliver it in pieces.
		hello.appendCharacters("Hello, ") ;
		hello.appendCharacters("%d") ;
		DicoDef bye = new DicoDef(Map.of("id", "2", "type", "Format")) ;
		bye.setParent(data) ;
		bye.appendCharacters("Bye") ;

		DicoComponent component = new DicoComponent(Map.of("id", "1", "name", "Radio", "prefix", "RD_")) ;
		component.setParent(dictionary) ;
		DicoGroup group = new DicoGroup(Map.of("id", "3", "name", "Init")) ;
		group.setParent(component) ;
		// The data-ref "1" points at the definition with id 1, so this trace prints as Trace
		// "greeting" -> "Hello, %d" once data is attached to the same dictionary.
		DicoTrace trace = new DicoTrace(Map.of("data-ref", "1", "name", "greeting")) ;
		trace.setParent(group) ;
		DicoInstance instance = new DicoInstance(Map.of("id", "7", "loc-ref", "1", "line", "42", "classname", "Radio", "methodname", "start")) ;
		instance.setParent(trace) ;

		DicoTypeDefs typedefs = new DicoTypeDefs() ;
		typedefs.setParent(dictionary) ;
		DicoObject color = new DicoObject(Map.of("type", "Color", "size", "1", "formatchar", "c", "classification", "enum")) ;
		color.setParent(typedefs) ;
		DicoMember red = new DicoMember(Map.of("name", "RED", "value", "0")) ;
		red.setParent(color) ;
		DicoMember green = new DicoMember(Map.of("name", "GREEN", "value", "1")) ;
		green.setParent(color) ;

		DicoLocations locations = new DicoLocations() ;
		locations.setParent(dictionary) ;
		DicoPath path = new DicoPath(Map.of("val", "src/")) ;
		path.setParent(locations) ;
		DicoFile file = new DicoFile(Map.of("id", "1")) ;
		file.setParent(path) ;
		file.appendCharacters("radio.c") ;

		for (DictionaryObject node : List.of(dictionary, data, hello, bye, component, group, trace, instance,
				typedefs, color, red, green, locations, path, file))
			System.out.println(node) ;
	}
}
