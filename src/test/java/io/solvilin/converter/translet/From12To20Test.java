/*
 * Runs the compiled From12To20 translet on the 1.2 sample resource or on small documents built by
 * Translets.document, then inspects the reparsed output. Each test walks down with child and
 * compares the full names list, so the order of children in the output is asserted, not only their
 * presence. Tag names carry their prefix, so a custom element is checked under its ex: name.
 */
package io.solvilin.converter.translet;

import static io.solvilin.converter.translet.Translets.child;
import static io.solvilin.converter.translet.Translets.document;
import static io.solvilin.converter.translet.Translets.names;
import static io.solvilin.converter.translet.Translets.resource;
import static io.solvilin.converter.translet.Translets.transform;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

class From12To20Test {

  @Test
  void convertsA12DocumentIntoThe20Layout() throws Exception {
    // The name given to transform must match a translet class in the
    // io.solvilin.converter.translet package, because Translets loads it from the classpath
    // instead of compiling a stylesheet.
    Element root = transform("From12To20", resource("epcis-1.2-sample.xml")).getDocumentElement();

    assertEquals("urn:epcglobal:epcis:xsd:2", root.getNamespaceURI());
    assertEquals("2.0", root.getAttribute("schemaVersion"));
    // child throws an AssertionError that lists the siblings it did find, so a missing step in
    // this path shows what the translet wrote instead.
    Element eventList = child(root, "EPCISBody", "EventList");
    // names compares the whole ordered list, so an extra, missing or reordered event fails here.
    assertEquals(List.of("ObjectEvent", "AggregationEvent", "TransactionEvent", "TransformationEvent",
        "AssociationEvent"), names(eventList));
    // extension and extension/extension fields are lifted into the event; the custom element stays last
    assertEquals(List.of("eventTime", "eventTimeZoneOffset", "epcList", "action", "bizStep", "readPoint",
        "quantityList", "sensorElementList", "persistentDisposition", "ex:note"),
        names(child(eventList, "ObjectEvent")));
    // getTagName returns the qualified name, so this also checks that the ex prefix survives into
    // the output.
    assertEquals("fragile", child(eventList, "ObjectEvent", "ex:note").getTextContent());
    // an extension inside a copied field is copied with it
    assertEquals("2", child(eventList, "ObjectEvent", "readPoint", "extension", "ex:floor").getTextContent());
    assertEquals(List.of("eventTime", "eventTimeZoneOffset", "parentID", "childEPCs", "action", "bizStep",
        "childQuantityList"), names(child(eventList, "AggregationEvent")));
    assertEquals(List.of("eventTime", "eventTimeZoneOffset", "bizTransactionList", "epcList", "action",
        "sourceList", "destinationList"), names(child(eventList, "TransactionEvent")));
    assertEquals(List.of("eventTime", "eventTimeZoneOffset", "inputEPCList", "outputEPCList",
        "transformationID", "bizStep"), names(child(eventList, "TransformationEvent")));
    assertEquals("urn:epc:id:grai:4012345.55555.1",
        child(eventList, "AssociationEvent", "parentID").getTextContent());
    // the lists are kept, and the event's extension is written once, rebuilt
    assertEquals(List.of("eventTime", "eventTimeZoneOffset", "parentID", "childEPCs", "action", "bizStep",
        "sourceList", "destinationList", "extension"), names(child(eventList, "AssociationEvent")));
    // Only the custom ex:batch is left in the rebuilt extension, because the known fields were
    // lifted out beside it.
    assertEquals(List.of("ex:batch"), names(child(eventList, "AssociationEvent", "extension")));
  }

  @Test
  void keepsRootAttributesAndReplacesOnlySchemaVersion() throws Exception {
    // The replace depends on document() writing the exact text "<epcis:EPCISDocument " with a
    // trailing space, and adds origin as an extra root attribute.
    Element root = transform("From12To20",
        document("1.2", "<EventList/>").replace("<epcis:EPCISDocument ", "<epcis:EPCISDocument origin='plant-7' "))
        .getDocumentElement();

    assertEquals("2.0", root.getAttribute("schemaVersion"));
    // document() always writes this creationDate, so an unchanged value shows that the attribute
    // was copied.
    assertEquals("2026-03-01T00:00:00Z", root.getAttribute("creationDate"));
    assertEquals("plant-7", root.getAttribute("origin"));
  }

  @Test
  void rebuildsEventExtensionFromTheNested12ExtensionWithoutTheLiftedFields() throws Exception {
    // The nested extension/extension mixes two fields that get lifted with one custom element, in
    // the order disposition, custom, sensor list.
    Element event = child(transform("From12To20", document("1.2", "<EventList><ObjectEvent>"
        + "<eventTime>2026-03-01T00:00:00Z</eventTime><epcList/><action>OBSERVE</action>"
        + "<extension><extension><persistentDisposition/><ex:custom>kept</ex:custom><sensorElementList/>"
        + "</extension></extension></ObjectEvent></EventList>")).getDocumentElement(),
        "EPCISBody", "EventList", "ObjectEvent");

    // the lifted fields come out in their input order
    assertEquals(List.of("eventTime", "epcList", "action", "persistentDisposition", "sensorElementList",
        "extension"), names(event));
    // After lifting, the rebuilt extension holds only the custom element.
    assertEquals(List.of("ex:custom"), names(child(event, "extension")));
  }
}
