/*
 * Runs the compiled From20To12 translet on the 2.0 sample resource and checks that 2.0 fields are
 * pushed down into the 1.2 extension layers. The first test fixes the full layout. The second
 * passes parameters as name, value pairs through Translets.transform to turn parts off. The third
 * checks the field order inside errorDeclaration. Wrappers that child cannot tell apart by name
 * are picked by position from Translets.children.
 */
package io.solvilin.converter.translet;

import static io.solvilin.converter.translet.Translets.child;
import static io.solvilin.converter.translet.Translets.names;
import static io.solvilin.converter.translet.Translets.resource;
import static io.solvilin.converter.translet.Translets.transform;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

class From20To12Test {

  @Test
  void convertsA20DocumentIntoThe12Layout() throws Exception {
    Element root = transform("From20To12", resource("epcis-2.0-sample.xml")).getDocumentElement();

    assertEquals("urn:epcglobal:epcis:xsd:1", root.getNamespaceURI());
    assertEquals("1.2", root.getAttribute("schemaVersion"));
    assertEquals("2026-02-01T09:00:00.000Z", root.getAttribute("creationDate"));
    Element eventList = child(root, "EPCISBody", "EventList");
    // EventList ends with two extension children that wrap the TransformationEvent and the
    // AssociationEvent.
    assertEquals(List.of("ObjectEvent", "AggregationEvent", "TransactionEvent", "extension", "extension"),
        names(eventList));

    Element objectEvent = child(eventList, "ObjectEvent");
    assertEquals(List.of("eventTime", "eventTimeZoneOffset", "baseExtension", "epcList", "action", "bizStep",
        "extension", "ex:note"), names(objectEvent));
    // eventID and errorDeclaration are moved under baseExtension, which sits between
    // eventTimeZoneOffset and epcList.
    assertEquals(List.of("eventID", "errorDeclaration"), names(child(objectEvent, "baseExtension")));
    assertEquals("ni:///sha-256;object-1", child(objectEvent, "baseExtension", "eventID").getTextContent());
    // quantityList sits at the first extension level, and the later fields one level deeper in
    // extension/extension.
    assertEquals(List.of("quantityList", "extension"), names(child(objectEvent, "extension")));
    assertEquals(List.of("sensorElementList", "persistentDisposition"),
        names(child(objectEvent, "extension", "extension")));
    assertEquals(List.of("childQuantityList"), names(child(eventList, "AggregationEvent", "extension")));
    assertEquals(List.of("sourceList", "destinationList"), names(child(eventList, "TransactionEvent", "extension")));

    // The two wrappers are both named extension, and child would only ever return the first one,
    // so they are taken by position: subList(3, 5) gives indexes 3 and 4.
    List<Element> wrappers = Translets.children(eventList).subList(3, 5);
    assertEquals(List.of("TransformationEvent"), names(wrappers.get(0)));
    assertEquals(List.of("sensorElementList"), names(child(wrappers.get(0), "TransformationEvent", "extension")));
    assertEquals(List.of("extension"), names(wrappers.get(1)));
    // The AssociationEvent sits one level deeper than the TransformationEvent, inside
    // extension/extension.
    Element associationEvent = child(wrappers.get(1), "extension", "AssociationEvent");
    assertEquals(List.of("eventTime", "eventTimeZoneOffset", "baseExtension", "parentID", "childEPCs", "action",
        "bizStep", "sourceList", "destinationList", "persistentDisposition"), names(associationEvent));
  }

  @Test
  void parametersSetToNoLeaveOutTheirParts() throws Exception {
    // Each name is followed by its value. Setting all three to "no" removes the AssociationEvent
    // wrapper and both nested fields.
    Document converted = transform("From20To12", resource("epcis-2.0-sample.xml"), "includeAssociationEvent", "no",
        "includePersistentDisposition", "no", "includeSensorElementList", "no");

    Element eventList = child(converted.getDocumentElement(), "EPCISBody", "EventList");
    assertEquals(List.of("ObjectEvent", "AggregationEvent", "TransactionEvent", "extension"), names(eventList));
    // getElementsByTagName searches the whole document, so a zero count means the element appears
    // at no depth.
    assertEquals(0, converted.getElementsByTagName("AssociationEvent").getLength());
    assertEquals(0, converted.getElementsByTagName("sensorElementList").getLength());
    assertEquals(0, converted.getElementsByTagName("persistentDisposition").getLength());
    // with nothing enabled for it, no nested extension is opened
    assertEquals(List.of("quantityList"), names(child(eventList, "ObjectEvent", "extension")));
    // the TransformationEvent's only 2.0 field is left out, so it gets no extension at all
    assertEquals(List.of("eventTime", "eventTimeZoneOffset", "baseExtension", "inputEPCList", "outputEPCList",
        "transformationID", "bizStep"), names(child(eventList, "extension", "TransformationEvent")));
  }

  @Test
  void rebuildsErrorDeclarationWithItsKnownFieldsFirst() throws Exception {
    // The error declaration is taken from the first ObjectEvent of the full 2.0 sample.
    Element errorDeclaration = child(transform("From20To12", resource("epcis-2.0-sample.xml")).getDocumentElement(),
        "EPCISBody", "EventList", "ObjectEvent", "baseExtension", "errorDeclaration");

    // the input has ex:detail first and reason before declarationTime
    assertEquals(List.of("declarationTime", "reason", "correctiveEventIDs", "ex:detail"), names(errorDeclaration));
  }
}
