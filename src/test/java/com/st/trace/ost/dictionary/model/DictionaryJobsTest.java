/*
 * Tests each job of the model by building nodes from attribute maps, attaching them with setParent
 * and checking the getters and toString results. The static helpers dictionary, def and
 * attachedTrace build common subtrees, and the rules tests import them too. Each test attaches a
 * parent before its children, so the results show how a node registers with its ancestors. One
 * test captures records on the package logger to check the exceptions the model logs instead of
 * throwing.
 */
package com.st.trace.ost.dictionary.model;

import static org.junit.jupiter.api.Assertions.*;

import com.st.trace.ost.dictionary.exceptions.DictionaryException;
import com.st.trace.ost.dictionary.exceptions.InvalidParameterException;
import com.st.trace.ost.dictionary.exceptions.ParentNotFoundException;
import com.st.trace.ost.dictionary.utils.DicoErrorManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;

/**
 * One test for each job of the library, building the nodes the way a reader of a dictionary file does.
 */
class DictionaryJobsTest {

	/**
	 * The root needs no attributes for tests that only need something to hang nodes on.
	 */
	static DicoTraceDictionary dictionary() {
		return new DicoTraceDictionary(Map.of());
	}

	/**
	 * Attaches the definition before it gets its text, the same order a reader uses.
	 */
	static DicoDef def(DicoData p_data, String p_id, String p_text) throws DictionaryException {
		DicoDef def = new DicoDef(Map.of("id", p_id));
		def.setParent(p_data);
		def.appendCharacters(p_text);
		return def;
	}

	/** Builds dictionary, component, group and a trace of the given data-ref in it. */
	static DicoTrace attachedTrace(DicoTraceDictionary p_dictionary, String p_dataRef) throws DictionaryException {
		// Gives the component id 1 and the group id 2, so the trace can resolve its data-ref
		// through the root's data.
		DicoComponent component = new DicoComponent(Map.of("id", "1"));
		component.setParent(p_dictionary);
		DicoGroup group = new DicoGroup(Map.of("id", "2"));
		group.setParent(component);
		DicoTrace trace = new DicoTrace(Map.of("data-ref", p_dataRef, "name", "t"));
		trace.setParent(group);
		return trace;
	}

	@Test
	void dictionaryRoot() throws DictionaryException {
		DicoTraceDictionary dictionary = new DicoTraceDictionary(Map.of("version", "2.5"));
		// The version is parsed as a float, so "2.5" gives 2.5f and an empty string falls back to
		// 1.0f.
		assertEquals(2.5f, dictionary.getVersion());
		assertEquals(1.0f, new DicoTraceDictionary(Map.of("version", "")).getVersion());
		// With no path the root prints "??", and setting the path back to null brings that back.
		assertEquals("??", dictionary.toString());
		dictionary.setPath("/a/b/dict.xml");
		assertEquals("dict.xml", dictionary.getName());
		dictionary.setPath(null);
		assertEquals("??", dictionary.getName());
		// The root accepts a null parent and rejects a real one, the reverse of every other node
		// (see errors).
		dictionary.setParent(null);
		assertThrows(DictionaryException.class, () -> dictionary.setParent(dictionary()));

		DicoData data = new DicoData();
		data.setParent(dictionary);
		DicoTypeDefs typedefs = new DicoTypeDefs();
		typedefs.setParent(dictionary);
		DicoLocations locations = new DicoLocations();
		locations.setParent(dictionary);
		DicoMetadata metadata = new DicoMetadata();
		metadata.setParent(dictionary);
		DicoComponent component = new DicoComponent(Map.of("id", "4"));
		component.setParent(dictionary);
		assertSame(data, dictionary.getData());
		assertSame(typedefs, dictionary.getTypedefs());
		assertSame(locations, dictionary.getLocations());
		assertSame(metadata, dictionary.getMetadata());
		// Components are keyed by their id as a Long, so id "4" is found under 4L.
		assertSame(component, dictionary.getComponents().get(4L));
	}

	@Test
	void dataDefinitions() throws DictionaryException {
		DicoData data = new DicoData();
		data.setParent(dictionary());
		DicoDef def = def(data, "5", "ab");
		def.appendCharacters("c");
		// The chunks "ab" and "c" join into "abc", and a definition prints as String: "abc".
		assertEquals("String: \"abc\"", def.toString());
		assertSame(def, data.getDefs().get(5L));
		// A non-numeric id is rejected while the node is being built, before it has a parent.
		assertThrows(InvalidParameterException.class, () -> new DicoDef(Map.of("id", "x")));
	}

	@Test
	void componentsAndGroups() throws DictionaryException {
		DicoTraceDictionary dictionary = dictionary();
		DicoComponent first = new DicoComponent(Map.of("id", "1", "name", "A", "prefix", "p"));
		first.setParent(dictionary);
		DicoComponent second = new DicoComponent(Map.of("id", "1", "name", "B"));
		second.setParent(dictionary);
		// The second component has the same id 1 and replaces the first, so the map holds only one
		// entry.
		assertEquals(Map.of(1L, second), dictionary.getComponents());
		// A missing prefix or suffix prints as an empty string.
		assertEquals("Component \"A\" ( prefix=\"p\" suffix=\"\" )", first.toString());

		DicoGroup group = new DicoGroup(Map.of("id", "9", "name", "G", "suffix", "s"));
		group.setParent(second);
		assertSame(group, second.getGroups().get(9L));
		assertEquals("Group \"G\" ( prefix=\"\" suffix=\"s\" )", group.toString());
	}

	@Test
	void tracesAndInstances() throws DictionaryException {
		DicoTraceDictionary dictionary = dictionary();
		DicoData data = new DicoData();
		data.setParent(dictionary);
		def(data, "12", "text");
		DicoTrace trace = attachedTrace(dictionary, "12");
		DicoInstance instance = new DicoInstance(Map.of("id", "3", "loc-ref", "8", "line", "40"));
		instance.setParent(trace);

		// The trace resolves data-ref 12 through its group, its component and the dictionary's
		// data to the definition's text.
		assertEquals("Trace \"t\" -> \"text\"", trace.toString());
		assertEquals(List.of(trace), trace.getParent().getTraces());
		assertSame(instance, trace.getInstances().get(3L));
		// The trace was already attached to its group, so the instance also registers there under
		// its id 3L.
		assertSame(instance, trace.getParent().getInstances().get(3L));
		// loc-ref and line are parsed into a long and an int.
		assertEquals(8L, instance.getLoc_ref());
		assertEquals(40, instance.getLine());
	}

	@Test
	void loggingCaughtException() throws DictionaryException {
		List<LogRecord> records = new ArrayList<>();
		// Collects log records in memory, and the finally block removes it and turns parent
		// handlers back on so other tests log normally.
		Handler handler = new Handler() {
			@Override public void publish(LogRecord p_record) { records.add(p_record); }
			@Override public void flush() { }
			@Override public void close() { }
		};
		Logger logger = Logger.getLogger("com.st.trace.ost.dictionary");
		logger.addHandler(handler);
		logger.setUseParentHandlers(false);
		try {
			DicoTrace loose = new DicoTrace(Map.of("data-ref", "1", "name", "t"));
			// A trace with no parent can't reach any data, so toString logs the caught
			// NullPointerException and shows empty text.
			assertEquals("Trace \"t\" -> \"\"", loose.toString());
			assertEquals("Trace \"t\" -> \"\"", attachedTrace(dictionary(), "1").toString());
			// One record comes from the loose trace and one from the attached trace in a
			// dictionary without data, making two.
			assertEquals(2, records.size());
			assertInstanceOf(NullPointerException.class, records.get(0).getThrown());
		} finally {
			logger.removeHandler(handler);
			logger.setUseParentHandlers(true);
		}
	}

	@Test
	void typeDefinitions() throws DictionaryException {
		DicoTypeDefs typedefs = new DicoTypeDefs();
		typedefs.setParent(dictionary());
		// Size "4" prints as "4 bytes" and size "1" as "1 byte", and formatchar "c" adds the "%c
		// -> " prefix and the key in getFormatObjects.
		DicoObject color = new DicoObject(Map.of("type", "Color", "size", "4", "formatchar", "c", "classification", "enum"));
		color.setParent(typedefs);
		DicoObject point = new DicoObject(Map.of("type", "Point", "size", "1", "classification", "struct"));
		point.setParent(typedefs);
		// A member of an enum is keyed by its value, here 2L, and a member of a struct is keyed by
		// its name.
		DicoMember red = new DicoMember(Map.of("name", "RED", "value", "2"));
		red.setParent(color);
		DicoMember x = new DicoMember(Map.of("name", "x", "type", "int"));
		x.setParent(point);
		DicoExternalDef external = new DicoExternalDef();
		external.setParent(typedefs);
		external.appendCharacters("ext.xml");

		// getObjects keeps the order of attachment, getTypeObjects maps each type name, and only
		// the object with a formatchar appears in getFormatObjects.
		assertEquals(List.of(color, point), typedefs.getObjects());
		assertSame(point, typedefs.getTypeObjects().get("Point"));
		assertEquals(Map.of("c", color), typedefs.getFormatObjects());
		assertEquals(Map.of(2L, red), color.getEnumMembers());
		assertEquals(Map.of("x", x), point.getMembers());
		assertEquals(List.of(external), typedefs.getExternalDefs());
		assertEquals("%c -> Color: 4 bytes enum", color.toString());
		assertEquals("Point: 1 byte struct", point.toString());
		assertEquals("RED = 2", red.toString());
		assertEquals("x : int", x.toString());
		assertEquals("-> ext.xml", external.toString());
	}

	@Test
	void locationsAndHitCounts() throws DictionaryException {
		DicoLocations locations = new DicoLocations();
		locations.setParent(dictionary());
		DicoPath path = new DicoPath(Map.of());
		path.setParent(locations);
		DicoFile file = new DicoFile(Map.of("id", "6"));
		file.setParent(path);
		file.appendCharacters("main.c");

		// A path with no val attribute prints as "./".
		assertEquals("./", path.toString());
		assertEquals(List.of(path), locations.getPaths());
		assertSame(file, path.getFiles().get(6L));
		// The path was already under locations, so the file registers in both maps under 6L.
		assertSame(file, locations.getFiles().get(6L));
		assertEquals("main.c", file.toString());
		assertEquals(DicoFile.UNDEF_HITS, file.getMaxHits());
		file.addHit(7);
		file.addHit(7);
		file.resetHits(7);
		file.addHit(7);
		assertEquals(1L, file.getHits(7));
		assertEquals(2L, file.getMaxHits());
		// A line that was never hit gives null, not zero.
		assertNull(file.getHits(8));
	}

	@Test
	void optionsAndMetadata() throws DictionaryException {
		DicoTraceDictionary dictionary = dictionary();
		DicoTrace trace = attachedTrace(dictionary, "1");
		DicoGroup group = trace.getParent();
		DicoInstance instance = new DicoInstance(Map.of("id", "1"));
		instance.setParent(trace);
		// The component, group, trace and instance all take an options child, and each one returns
		// it from getOptions.
		for (DictionaryOptionable node : List.of(group.getParent(), group, trace, instance)) {
			DicoOptions options = new DicoOptions();
			options.setParent(node);
			assertSame(options, node.getOptions());
		}
		DicoMetadata metadata = new DicoMetadata();
		metadata.setParent(dictionary);
		assertSame(metadata, dictionary.getMetadata());
	}

	@Test
	void otherTags() throws DictionaryException {
		DicoData data = new DicoData();
		// A tag with no model class becomes a generic node named after the tag, which its parent
		// lists in getXMLChildren.
		DictionaryObjectImpl foo = new DictionaryObjectImpl("foo", Map.of("a", "1"));
		foo.setParent(data);
		foo.appendCharacters("x");
		assertEquals(List.of(foo), data.getXMLChildren());
		// Prints as tag, attributes and quoted text, and as just the tag name when it has neither
		// attributes nor text.
		assertEquals("foo: a=\"1\" \"x\"", foo.toString());
		assertEquals("bar", new DictionaryObjectImpl("bar", Map.of()).toString());
	}

	@Test
	void errors() throws DictionaryException {
		// Every node type except the root must reject a null parent, and the class name labels the
		// assertion that fails.
		List<DictionaryObject> nodes = List.of(new DicoData(), new DicoDef(Map.of("id", "1")),
				new DicoComponent(Map.of("id", "1")), new DicoGroup(Map.of("id", "1")),
				new DicoTrace(Map.of("data-ref", "1")), new DicoInstance(Map.of("id", "1")),
				new DicoTypeDefs(), new DicoObject(Map.of()), new DicoMember(Map.of()), new DicoExternalDef(),
				new DicoLocations(), new DicoPath(Map.of()), new DicoFile(Map.of("id", "1")),
				new DicoOptions(), new DicoMetadata(), new DictionaryObjectImpl("foo", Map.of()));
		for (DictionaryObject node : nodes) {
			assertThrows(ParentNotFoundException.class, () -> node.setParent(null), node.getClass().getName());
		}

		// A message is raised as it is, while an exception is wrapped as "Caught exception: " plus
		// its message and kept as the cause.
		DictionaryException plain = assertThrows(DictionaryException.class, () -> DicoErrorManager.raiseError("bad"));
		assertEquals("bad", plain.getMessage());
		IllegalStateException cause = new IllegalStateException("boom");
		DictionaryException wrapped = assertThrows(DictionaryException.class, () -> DicoErrorManager.raiseError(cause));
		assertEquals("Caught exception: boom", wrapped.getMessage());
		assertSame(cause, wrapped.getCause());
	}
}
