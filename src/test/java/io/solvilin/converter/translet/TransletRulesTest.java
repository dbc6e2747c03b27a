/*
 * Checks rules that both translets share. Each parameterized case runs once per translet. Every
 * case either feeds a sample of the other version, which must pass through unchanged, or builds a
 * document of the translet's source version with Translets.document. The expected outputs are the
 * same for both directions.
 */
package io.solvilin.converter.translet;

import static io.solvilin.converter.translet.Translets.child;
import static io.solvilin.converter.translet.Translets.document;
import static io.solvilin.converter.translet.Translets.names;
import static io.solvilin.converter.translet.Translets.parse;
import static io.solvilin.converter.translet.Translets.resource;
import static io.solvilin.converter.translet.Translets.transform;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** Rules that each translet implements on its own, run against its source version. */
class TransletRulesTest {

  /**
   * Each translet is paired with the sample it does not convert from, so it should copy the
   * document as it is.
   */
  @ParameterizedTest
  @CsvSource({"From12To20, epcis-2.0-sample.xml", "From20To12, epcis-1.2-sample.xml"})
  void copiesADocumentOfAnotherVersionUnchanged(String translet, String sample) throws Exception {
    // The input is parsed with the same parse as the output, so both lose whitespace-only text
    // before they are compared.
    Document input = parse(resource(sample));

    Document output = transform(translet, resource(sample));

    // isEqualNode compares names, namespaces, attributes and all descendants, so any change
    // anywhere in the tree fails.
    assertTrue(input.getDocumentElement().isEqualNode(output.getDocumentElement()));
  }

  /**
   * The version is the one the translet converts from, so document() builds input that it will
   * really convert.
   */
  @ParameterizedTest
  @CsvSource({"From12To20, 1.2", "From20To12, 2.0"})
  void writesEmptyPlaceholdersForMissingLists(String translet, String version) throws Exception {
    Element eventList = child(transform(translet, document(version, "<EventList>"
        + "<ObjectEvent><eventTime>2026-03-01T00:00:00Z</eventTime><action>OBSERVE</action></ObjectEvent>"
        + "<AggregationEvent><eventTime>2026-03-01T00:00:00Z</eventTime><action>ADD</action></AggregationEvent>"
        + "<TransactionEvent><eventTime>2026-03-01T00:00:00Z</eventTime><action>ADD</action></TransactionEvent>"
        + "</EventList>")).getDocumentElement(), "EPCISBody", "EventList");

    // Events that lack their EPC list get an empty one placed between eventTime and action.
    assertEquals(List.of("eventTime", "epcList", "action"), names(child(eventList, "ObjectEvent")));
    assertEquals(List.of("eventTime", "childEPCs", "action"), names(child(eventList, "AggregationEvent")));
    // Zero child nodes means the placeholder has no content at all, not even text, since parse
    // removed only whitespace-only text.
    assertEquals(0, child(eventList, "ObjectEvent", "epcList").getChildNodes().getLength());
    assertEquals(0, child(eventList, "AggregationEvent", "childEPCs").getChildNodes().getLength());
    // A TransactionEvent gets two placeholders, bizTransactionList first and then epcList.
    assertEquals(List.of("eventTime", "bizTransactionList", "epcList", "action"),
        names(child(eventList, "TransactionEvent")));
    assertEquals(0, child(eventList, "TransactionEvent", "bizTransactionList").getChildNodes().getLength());
    assertEquals(0, child(eventList, "TransactionEvent", "epcList").getChildNodes().getLength());
  }

  @ParameterizedTest
  @CsvSource({"From12To20, 1.2", "From20To12, 2.0"})
  void dropsUnknownEventListChildrenAndCopiesOtherBodyChildren(String translet, String version) throws Exception {
    // The body holds a custom element before EventList, and EventList holds a single element that
    // is not a known event.
    Element body = child(transform(translet, document(version, "<ex:header id='h1'>start</ex:header><EventList>"
        + "<ex:unknownEvent><eventTime>2026-03-01T00:00:00Z</eventTime></ex:unknownEvent></EventList>"))
        .getDocumentElement(), "EPCISBody");

    assertEquals(List.of("ex:header", "EventList"), names(body));
    assertEquals("h1", child(body, "ex:header").getAttribute("id"));
    assertEquals("start", child(body, "ex:header").getTextContent());
    // Once the unknown event is dropped, EventList is left with no child nodes.
    assertEquals(0, child(body, "EventList").getChildNodes().getLength());
  }
}
