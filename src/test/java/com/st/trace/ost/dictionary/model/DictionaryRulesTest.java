/*
 * Tests the rules the jobs rely on, using the helper builders from the jobs tests. Required
 * numeric attributes that are missing, empty, too large or negative are rejected at construction,
 * and optional ones fall back to -1. The other tests show that a child attached before its parent
 * has one registers only locally, and that repeated keys replace earlier entries in maps but not
 * in lists.
 */
package com.st.trace.ost.dictionary.model;

import static com.st.trace.ost.dictionary.model.DictionaryJobsTest.attachedTrace;
import static com.st.trace.ost.dictionary.model.DictionaryJobsTest.dictionary;
import static org.junit.jupiter.api.Assertions.*;

import com.st.trace.ost.dictionary.exceptions.DictionaryException;
import com.st.trace.ost.dictionary.exceptions.InvalidParameterException;

import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The rules, branches and error paths that the jobs rest on, grouped by part.
 */
class DictionaryRulesTest {

	@Test
	void requiredNumbersAreChecked() {
		InvalidParameterException missing = assertThrows(InvalidParameterException.class,
				() -> new DicoComponent(Map.of("name", "A")));
		// The message names the parameter and prints the node as its toString shows it.
		assertEquals("Invalid parameter \"id\" in: Component \"A\" ( prefix=\"\" suffix=\"\" )", missing.getMessage());
		assertThrows(InvalidParameterException.class, () -> new DicoGroup(Map.of("id", "")));
		// Twenty digits don't fit in a long, so the id is rejected rather than wrapped around.
		assertThrows(InvalidParameterException.class, () -> new DicoInstance(Map.of("id", "99999999999999999999")));
		assertThrows(InvalidParameterException.class, () -> new DicoFile(Map.of("id", "-1")));
		InvalidParameterException trace = assertThrows(InvalidParameterException.class,
				() -> new DicoTrace(Map.of("data-ref", "abc", "name", "t")));
		// The message names the field "data_ref", not the attribute "data-ref".
		assertEquals("Invalid parameter \"data_ref\" in: Trace \"t\" -> \"\"", trace.getMessage());
		// A bad version escapes as a raw NumberFormatException, not as a dictionary exception.
		assertThrows(NumberFormatException.class, () -> new DicoTraceDictionary(Map.of("version", "v1")));
	}

	@Test
	void optionalNumbersFallBack() throws DictionaryException {
		DicoInstance instance = new DicoInstance(Map.of("id", "1", "loc-ref", "x", "line", "3000000000"));
		assertEquals(-1L, instance.getLoc_ref());
		assertEquals(-1, instance.getLine());
		assertEquals("Instance \"::\"", instance.toString());
		// Size "0" leaves out the byte count, and the value "n" falls back to -1.
		assertEquals("T: struct", new DicoObject(Map.of("type", "T", "size", "0", "classification", "struct")).toString());
		assertEquals("m = -1", new DicoMember(Map.of("name", "m", "value", "n")).toString());
	}

	@Test
	void traceWithUnknownDataRefShowsEmptyText() throws DictionaryException {
		DicoTraceDictionary dictionary = dictionary();
		new DicoData().setParent(dictionary);
		// The data exists but holds no definition 3, so the text is empty.
		assertEquals("Trace \"t\" -> \"\"", attachedTrace(dictionary, "3").toString());
	}

	@Test
	void childrenAttachedBeforeTheirParentStayLocal() throws DictionaryException {
		DicoGroup group = new DicoGroup(Map.of("id", "1"));
		DicoTrace trace = new DicoTrace(Map.of("data-ref", "1"));
		DicoInstance instance = new DicoInstance(Map.of("id", "4"));
		// The instance joins the trace before the trace joins the group, so the group never learns
		// of it, and the same happens to the file and locations below.
		instance.setParent(trace);
		trace.setParent(group);
		assertSame(instance, trace.getInstances().get(4L));
		assertTrue(group.getInstances().isEmpty());

		DicoLocations locations = new DicoLocations();
		DicoPath path = new DicoPath(Map.of("val", ""));
		DicoFile file = new DicoFile(Map.of("id", "2"));
		file.setParent(path);
		path.setParent(locations);
		assertSame(file, path.getFiles().get(2L));
		assertTrue(locations.getFiles().isEmpty());
		assertEquals("", path.getVal());
	}

	@Test
	void repeatedKeysReplaceEarlierNodes() throws DictionaryException {
		DicoTypeDefs typedefs = new DicoTypeDefs();
		DicoObject first = new DicoObject(Map.of("type", "E", "classification", "enum"));
		first.setParent(typedefs);
		DicoObject second = new DicoObject(Map.of("type", "E", "classification", "Enum"));
		// Only the lowercase "enum" makes an enum, so the member later added to second is keyed by
		// name in getMembers.
		second.setParent(typedefs);
		assertEquals(2, typedefs.getObjects().size());
		// Both objects stay in the list, while the map keeps only the later "E".
		assertSame(second, typedefs.getTypeObjects().get("E"));

		DicoMember a = new DicoMember(Map.of("name", "A", "value", "1"));
		a.setParent(first);
		DicoMember b = new DicoMember(Map.of("name", "B", "value", "1"));
		b.setParent(first);
		// Both members have the value 1, so B replaces A in the enum map.
		assertEquals(Map.of(1L, b), first.getEnumMembers());
		a.setParent(second);
		assertEquals(Map.of("A", a), second.getMembers());

		DicoGroup group = new DicoGroup(Map.of("id", "1"));
		DicoTrace trace = new DicoTrace(Map.of("data-ref", "1"));
		trace.setParent(group);
		trace.setParent(group);
		// Traces are kept in a list, so attaching the same trace twice stores it twice.
		assertEquals(2, group.getTraces().size());
	}
}
