/*
 * Test helper that runs a precompiled translet on an XML string and returns the output as a parsed
 * DOM. Every helper is static. transform serializes the result to text and reparses it with parse.
 * parse strips whitespace-only text so that child comparisons see only elements and real text.
 * document builds small inputs, and children, names and child navigate and describe the resulting
 * trees.
 */
package io.solvilin.converter.translet;

import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;
import org.apache.xalan.xsltc.trax.TransformerFactoryImpl;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Loads a translet the way a Java caller does, through Xalan's TrAX factory, and parses what it
 * writes.
 */
final class Translets {

  private Translets() {}

  /** Runs the translet on the text; params are name, value pairs. */
  static Document transform(String transletName, String xml, String... params) throws Exception {
    // The Xalan XSLTC factory is created directly instead of through
    // TransformerFactory.newInstance, so the translet attributes below are understood.
    TransformerFactory factory = new TransformerFactoryImpl();
    // Together, use-classpath, package-name and translet-name make the factory load the compiled
    // translet class from the classpath.
    factory.setAttribute("use-classpath", Boolean.TRUE);
    factory.setAttribute("package-name", "io.solvilin.converter.translet");
    factory.setAttribute("translet-name", transletName);
    // No stylesheet source is passed, because the translet to use comes from the attributes set
    // above.
    Transformer transformer = factory.newTransformer((Source) null);
    // Parameters are read in pairs. With an odd count, params[i + 1] runs past the end; for
    // example ("a", "no", "b") fails at i = 2.
    for (int i = 0; i < params.length; i += 2) {
      transformer.setParameter(params[i], params[i + 1]);
    }
    StringWriter out = new StringWriter();
    // Writing to text and reparsing gives the tests the same output a caller would receive,
    // including its serialized namespaces.
    transformer.transform(new StreamSource(new StringReader(xml)), new StreamResult(out));
    return parse(out.toString());
  }

  static String resource(String name) throws Exception {
    // The leading slash resolves the name from the classpath root. If the resource does not exist,
    // in is null and readAllBytes throws NullPointerException.
    try (InputStream in = Translets.class.getResourceAsStream("/" + name)) {
      return new String(in.readAllBytes(), "UTF-8");
    }
  }

  /** A document with the given schemaVersion whose EPCISBody holds the given content. */
  static String document(String schemaVersion, String body) {
    // charAt(0) takes the major version, so "1.2" gives urn:epcglobal:epcis:xsd:1 and "2.0" gives
    // urn:epcglobal:epcis:xsd:2.
    return "<epcis:EPCISDocument xmlns:epcis='urn:epcglobal:epcis:xsd:" + schemaVersion.charAt(0)
        + "' xmlns:ex='http://example.com/ns' schemaVersion='" + schemaVersion
        + "' creationDate='2026-03-01T00:00:00Z'><EPCISBody>" + body + "</EPCISBody></epcis:EPCISDocument>";
  }

  /** Parses namespace-aware and drops whitespace-only text, which the translets strip too. */
  static Document parse(String xml) throws Exception {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    Document parsed = factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
    dropWhitespace(parsed.getDocumentElement());
    return parsed;
  }

  private static void dropWhitespace(Node node) {
    // next is read before any removal, because a removed child is detached and its getNextSibling
    // would then return null.
    for (Node child = node.getFirstChild(); child != null; ) {
      Node next = child.getNextSibling();
      // Only text nodes are tested; isBlank is also true for empty text. Non-blank text is kept,
      // and its recursion finds no children.
      if (child.getNodeType() == Node.TEXT_NODE && child.getNodeValue().isBlank()) {
        node.removeChild(child);
      } else {
        dropWhitespace(child);
      }
      child = next;
    }
  }

  static List<Element> children(Element parent) {
    List<Element> elements = new ArrayList<>();
    for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
      // Text, comment and processing-instruction nodes are skipped, so positions count elements
      // only.
      if (child instanceof Element element) {
        elements.add(element);
      }
    }
    return elements;
  }

  /** Qualified names of the element children, in output order. */
  static List<String> names(Element parent) {
    // getTagName gives the prefixed name, such as ex:note.
    return children(parent).stream().map(Element::getTagName).toList();
  }

  /** The first element child with this name, following the path from parent. */
  static Element child(Element parent, String... path) {
    Element current = parent;
    for (String name : path) {
      // current is reassigned in the loop and so cannot be captured by the lambdas below; from
      // holds this step's parent for them.
      Element from = current;
      // Only the first match is returned, so a later sibling with the same name can only be
      // reached through children.
      current = children(from).stream().filter(e -> e.getTagName().equals(name)).findFirst()
          .orElseThrow(() -> new AssertionError("no " + name + " in " + names(from)));
    }
    return current;
  }
}
