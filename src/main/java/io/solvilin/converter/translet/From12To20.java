/*
 * Converts an XML document with the XSLTC translet runtime: transform installs a DOM adapter in
 * _dom and whitespace stripping, then applyTemplates visits the root. A root element named
 * epcis:EPCISDocument whose type-14 attributes compare with "1.2" is rebuilt by
 * convert$dash$to$dash$2$dot$0 with schemaVersion 2.0, and any other root is copied whole. Each
 * event method calls convert$dash$EPCISEvent first, then copies typed children in fixed groups,
 * builds a new extension element and copies leftovers last. The numbered filter classes read _dom
 * from this translet to select nodes by name, and applyTemplates1 deep-copies whatever they
 * select.
 */
package io.solvilin.converter.translet;

import org.apache.xalan.xsltc.DOM;
import org.apache.xalan.xsltc.StripFilter;
import org.apache.xalan.xsltc.TransletException;
import org.apache.xalan.xsltc.dom.CurrentNodeListIterator;
import org.apache.xalan.xsltc.dom.SingletonIterator;
import org.apache.xalan.xsltc.dom.StepIterator;
import org.apache.xalan.xsltc.dom.UnionIterator;
import org.apache.xalan.xsltc.runtime.AbstractTranslet;
import org.apache.xalan.xsltc.runtime.BasisLibrary;
import org.apache.xml.dtm.DTMAxisIterator;
import org.apache.xml.serializer.SerializationHandler;
import org.xml.sax.SAXException;

/**
 * Extends AbstractTranslet for the runtime and acts as its own StripFilter once topLevel registers
 * it.
 */
public class From12To20
  extends AbstractTranslet
  implements StripFilter
{
  /**
   * Public because the filter classes read it through a cast of the translet argument; it is null
   * until transform assigns it, so no filter may be evaluated earlier.
   */
  public DOM _dom;
  /**
   * Class-wide tables written only by the static block; each instance's constructor points the
   * inherited fields at these same arrays.
   */
  protected static String[] _sNamesArray;
  protected static String[] _sUrisArray;
  protected static int[] _sTypesArray;
  protected static String[] _sNamespaceArray;
  
  /**
   * Declares no keys, so nothing is indexed before the traversal.
   */
  public void buildKeys(DOM document, DTMAxisIterator iterator, SerializationHandler handler, int root)
    throws TransletException
  {}
  
  /**
   * Returns true for every node and type, so whitespace-only text is stripped throughout the input
   * once topLevel sets this object as the DOM's filter.
   */
  public final boolean stripSpace(DOM document, int node, int type)
  {
    return true;
  }
  
  /**
   * Installs this translet as the strip filter of the given DOM; transform calls it with the
   * adapter before startDocument.
   */
  public void topLevel(DOM document, DTMAxisIterator iterator, SerializationHandler handler)
    throws TransletException
  {
    document.getIterator().next();
    document.setFilter(this);
  }
  
  public void transform(DOM document, DTMAxisIterator iterator, SerializationHandler handler)
    throws TransletException
  {
    // _dom must be set first, since topLevel receives it and every filter class reads it while the
    // convert methods run.
    this._dom = makeDOMAdapter(document);
    
    document.getIterator().next();
    
    // The output settings from the constructor reach the handler here, before startDocument opens
    // the output.
    transferOutputSettings(handler);
    
    topLevel(this._dom, iterator, handler);
    
    try
    {
      handler.startDocument();
      
      applyTemplates(this._dom, iterator, handler);
      
      handler.endDocument();
    }
    catch (TransletException e)
    {
      // TransletException extends SAXException, so this clause must come first; otherwise the
      // SAXException clause would wrap it a second time.
      throw e;
    }
    catch (SAXException e)
    {
      // serializer errors are reported through the translet's own exception type
      throw new TransletException(e);
    }
  }
  
  /**
   * Required by Translet. This translet writes a single output, so it uses the first handler.
   */
  public void transform(DOM document, SerializationHandler[] handlers)
    throws TransletException
  {
    // Only handlers[0] receives output; an empty array throws ArrayIndexOutOfBoundsException
    // before anything is written, and any later handlers are ignored.
    transform(document, handlers[0]);
  }
  
  /**
   * Writes AssociationEvent content: shared base content, one union of 13 direct child types, an
   * extension element built from the type-22 child, and then the leftovers selected by
   * From12To20$3.
   */
  public void convert$dash$AssociationEvent(DOM document, DTMAxisIterator iterator, SerializationHandler handler, int record)
    throws SAXException
  {
    convert$dash$EPCISEvent(document, iterator, handler, record);
    // A single UnionIterator merges its parts by node position, so these children are written in
    // input document order, not in the order the types are added.
    applyTemplates1(document, new UnionIterator(document).addIterator(document.getTypedAxisIterator(3, 44)).addIterator(document.getTypedAxisIterator(3, 45)).addIterator(document.getTypedAxisIterator(3, 46)).addIterator(document.getTypedAxisIterator(3, 32)).addIterator(document.getTypedAxisIterator(3, 33)).addIterator(document.getTypedAxisIterator(3, 34)).addIterator(document.getTypedAxisIterator(3, 35)).addIterator(document.getTypedAxisIterator(3, 36)).addIterator(document.getTypedAxisIterator(3, 37)).addIterator(document.getTypedAxisIterator(3, 39)).addIterator(document.getTypedAxisIterator(3, 40)).addIterator(document.getTypedAxisIterator(3, 41)).addIterator(document.getTypedAxisIterator(3, 42)).setStartNode(record), handler);
    // next() only probes for a first match; a type-22 child holding just a sensorElementList
    // element gives no match, so no empty extension element is written.
    if (new StepIterator(document.getTypedAxisIterator(3, 22), new CurrentNodeListIterator(document.getTypedAxisIterator(3, 1), new From12To20$0(), record, this)).setStartNode(record).next() >= 0)
    {
      handler.startElement("extension");
      // namespaceAfterStartElement must follow startElement before any content, because it
      // attaches to the still-open start tag; each element this class creates declares the epcis
      // prefix this way.
      handler.namespaceAfterStartElement("epcis", "urn:epcglobal:epcis:xsd:2");
      // Attributes are copied before child elements, while the new start tag can still take them.
      applyTemplates1(document, new StepIterator(document.getTypedAxisIterator(3, 22), new CurrentNodeListIterator(document.getAxisIterator(2), new From12To20$1(), record, this)).setStartNode(record), handler);
      applyTemplates1(document, new StepIterator(document.getTypedAxisIterator(3, 22), new CurrentNodeListIterator(document.getTypedAxisIterator(3, 1), new From12To20$2(), record, this)).setStartNode(record), handler);
      handler.endElement("extension");
    }
    applyTemplates1(document, new CurrentNodeListIterator(document.getTypedAxisIterator(3, 1), new From12To20$3(), record, this).setStartNode(record), handler);
  }
  
  /**
   * Writes the content every event starts with, reading only children of record: types 23, 24 and
   * 25 in turn, then a baseExtension element when a type-26 or type-27 child exists. The iterator
   * argument is never read.
   */
  public void convert$dash$EPCISEvent(DOM document, DTMAxisIterator iterator, SerializationHandler handler, int record)
    throws SAXException
  {
    applyTemplates1(document, document.getTypedAxisIterator(3, 23).setStartNode(record), handler);
    if (document.getTypedAxisIterator(3, 24).setStartNode(record).next() >= 0) {
      applyTemplates1(document, document.getTypedAxisIterator(3, 24).setStartNode(record), handler);
    }
    applyTemplates1(document, document.getTypedAxisIterator(3, 25).setStartNode(record), handler);
    // Either child type alone opens baseExtension; an event with neither gets no empty wrapper.
    if ((document.getTypedAxisIterator(3, 26).setStartNode(record).next() >= 0) || (document.getTypedAxisIterator(3, 27).setStartNode(record).next() >= 0))
    {
      handler.startElement("baseExtension");
      handler.namespaceAfterStartElement("epcis", "urn:epcglobal:epcis:xsd:2");
      applyTemplates1(document, document.getTypedAxisIterator(3, 26).setStartNode(record), handler);
      // The type-27 child is rebuilt rather than copied: its attributes, then its children of
      // types 28, 29, 30 and 22 in that fixed order, then other elements passing From12To20$5.
      if (document.getTypedAxisIterator(3, 27).setStartNode(record).next() >= 0)
      {
        handler.startElement("errorDeclaration");
        handler.namespaceAfterStartElement("epcis", "urn:epcglobal:epcis:xsd:2");
        applyTemplates1(document, new StepIterator(document.getTypedAxisIterator(3, 27), document.getAxisIterator(2)).setStartNode(record), handler);
        applyTemplates1(document, new StepIterator(document.getTypedAxisIterator(3, 27), document.getTypedAxisIterator(3, 28)).setStartNode(record), handler);
        applyTemplates1(document, new StepIterator(document.getTypedAxisIterator(3, 27), document.getTypedAxisIterator(3, 29)).setStartNode(record), handler);
        applyTemplates1(document, new StepIterator(document.getTypedAxisIterator(3, 27), document.getTypedAxisIterator(3, 30)).setStartNode(record), handler);
        applyTemplates1(document, new StepIterator(document.getTypedAxisIterator(3, 27), document.getTypedAxisIterator(3, 22)).setStartNode(record), handler);
        // The From12To20$4 test and the From12To20$5 copy reject the same four names; an
        // errorDeclaration whose remaining children are all named reason or extension therefore
        // adds nothing here.
        if (new StepIterator(document.getTypedAxisIterator(3, 27), new CurrentNodeListIterator(document.getTypedAxisIterator(3, 1), new From12To20$4(), record, this)).setStartNode(record).next() >= 0)
        {
          applyTemplates1(document, new StepIterator(document.getTypedAxisIterator(3, 27), new CurrentNodeListIterator(document.getTypedAxisIterator(3, 1), new From12To20$5(), record, this)).setStartNode(record), handler);
        }
        handler.endElement("errorDeclaration");
      }
      // A type-22 child of record is copied whole inside baseExtension, after errorDeclaration.
      if (document.getTypedAxisIterator(3, 22).setStartNode(record).next() >= 0) {
        applyTemplates1(document, document.getTypedAxisIterator(3, 22).setStartNode(record), handler);
      }
      handler.endElement("baseExtension");
    }
  }
  
  /**
   * Writes ObjectEvent content: base content, type-31 children or an empty epcList, direct
   * children of six types, children one and two type-22 levels down, type-43 children, a new
   * extension element, and then leftovers chosen by From12To20$9.
   */
  public void convert$dash$ObjectEvent(DOM document, DTMAxisIterator iterator, SerializationHandler handler, int record)
    throws SAXException
  {
    convert$dash$EPCISEvent(document, iterator, handler, record);
    // When record has no type-31 child, an empty epcList stands in, so this position is never
    // empty in the output.
    if (document.getTypedAxisIterator(3, 31).setStartNode(record).next() >= 0)
    {
      applyTemplates1(document, document.getTypedAxisIterator(3, 31).setStartNode(record), handler);
    }
    else
    {
      handler.startElement("epcList");
      handler.namespaceAfterStartElement("epcis", "urn:epcglobal:epcis:xsd:2");
      handler.endElement("epcList");
    }
    applyTemplates1(document, new UnionIterator(document).addIterator(document.getTypedAxisIterator(3, 32)).addIterator(document.getTypedAxisIterator(3, 33)).addIterator(document.getTypedAxisIterator(3, 34)).addIterator(document.getTypedAxisIterator(3, 35)).addIterator(document.getTypedAxisIterator(3, 36)).addIterator(document.getTypedAxisIterator(3, 37)).setStartNode(record), handler);
    // Each StepIterator goes from the type-22 children of record to their children of type 38, 39
    // or 40, so these follow the direct children even when they come earlier in the input.
    applyTemplates1(document, new UnionIterator(document).addIterator(new StepIterator(document.getTypedAxisIterator(3, 22), document.getTypedAxisIterator(3, 38))).addIterator(new StepIterator(document.getTypedAxisIterator(3, 22), document.getTypedAxisIterator(3, 39))).addIterator(new StepIterator(document.getTypedAxisIterator(3, 22), document.getTypedAxisIterator(3, 40))).setStartNode(record), handler);
    // Two nested type-22 steps: only type-41 and type-42 nodes under a type-22 child of a type-22
    // child of record are copied.
    applyTemplates1(document, new UnionIterator(document).addIterator(new StepIterator(new StepIterator(document.getTypedAxisIterator(3, 22), document.getTypedAxisIterator(3, 22)), document.getTypedAxisIterator(3, 41))).addIterator(new StepIterator(new StepIterator(document.getTypedAxisIterator(3, 22), document.getTypedAxisIterator(3, 22)), document.getTypedAxisIterator(3, 42))).setStartNode(record), handler);
    // Type-43 children are copied from record first and then from its type-22 child, so the direct
    // ones come first when both exist.
    if (document.getTypedAxisIterator(3, 43).setStartNode(record).next() >= 0) {
      applyTemplates1(document, document.getTypedAxisIterator(3, 43).setStartNode(record), handler);
    }
    if (new StepIterator(document.getTypedAxisIterator(3, 22), document.getTypedAxisIterator(3, 43)).setStartNode(record).next() >= 0) {
      applyTemplates1(document, new StepIterator(document.getTypedAxisIterator(3, 22), document.getTypedAxisIterator(3, 43)).setStartNode(record), handler);
    }
    // The extension element is built from the same two-level type-22 path; if either level is
    // missing, next() returns a negative handle and nothing is written.
    if (new StepIterator(new StepIterator(document.getTypedAxisIterator(3, 22), document.getTypedAxisIterator(3, 22)), new CurrentNodeListIterator(document.getTypedAxisIterator(3, 1), new From12To20$6(), record, this)).setStartNode(record).next() >= 0)
    {
      handler.startElement("extension");
      handler.namespaceAfterStartElement("epcis", "urn:epcglobal:epcis:xsd:2");
      // From12To20$7 drops attributes named sensorElementList or persistentDisposition; the rest
      // are added while the extension start tag is open.
      applyTemplates1(document, new StepIterator(new StepIterator(document.getTypedAxisIterator(3, 22), document.getTypedAxisIterator(3, 22)), new CurrentNodeListIterator(document.getAxisIterator(2), new From12To20$7(), record, this)).setStartNode(record), handler);
      applyTemplates1(document, new StepIterator(new StepIterator(document.getTypedAxisIterator(3, 22), document.getTypedAxisIterator(3, 22)), new CurrentNodeListIterator(document.getTypedAxisIterator(3, 1), new From12To20$8(), record, this)).setStartNode(record), handler);
      handler.endElement("extension");
    }
    // Leftovers are chosen by name, not by type; a child named ilmd is held back, while an
    // unlisted name is deep-copied at the end in input order.
    applyTemplates1(document, new CurrentNodeListIterator(document.getTypedAxisIterator(3, 1), new From12To20$9(), record, this).setStartNode(record), handler);
  }
  
  /**
   * TransactionEvent content. Each list lookup falls back to an empty element of its own name when
   * its source is missing, so both positions are always filled.
   */
  public void convert$dash$TransactionEvent(DOM document, DTMAxisIterator iterator, SerializationHandler handler, int record)
    throws SAXException
  {
    convert$dash$EPCISEvent(document, iterator, handler, record);
    // Here type 37 comes right after base content and before type 44, and it is left out of the
    // union below, unlike in convert$dash$ObjectEvent.
    if (document.getTypedAxisIterator(3, 37).setStartNode(record).next() >= 0)
    {
      applyTemplates1(document, document.getTypedAxisIterator(3, 37).setStartNode(record), handler);
    }
    else
    {
      handler.startElement("bizTransactionList");
      handler.namespaceAfterStartElement("epcis", "urn:epcglobal:epcis:xsd:2");
      handler.endElement("bizTransactionList");
    }
    // With no type-44 child this writes nothing, and the epcList fallback still follows.
    applyTemplates1(document, document.getTypedAxisIterator(3, 44).setStartNode(record), handler);
    if (document.getTypedAxisIterator(3, 31).setStartNode(record).next() >= 0)
    {
      applyTemplates1(document, document.getTypedAxisIterator(3, 31).setStartNode(record), handler);
    }
    else
    {
      handler.startElement("epcList");
      handler.namespaceAfterStartElement("epcis", "urn:epcglobal:epcis:xsd:2");
      handler.endElement("epcList");
    }
    applyTemplates1(document, new UnionIterator(document).addIterator(document.getTypedAxisIterator(3, 32)).addIterator(document.getTypedAxisIterator(3, 33)).addIterator(document.getTypedAxisIterator(3, 34)).addIterator(document.getTypedAxisIterator(3, 35)).addIterator(document.getTypedAxisIterator(3, 36)).setStartNode(record), handler);
    // The grandchild group and the two-level group match convert$dash$ObjectEvent, but no type-43
    // children are copied in this method.
    applyTemplates1(document, new UnionIterator(document).addIterator(new StepIterator(document.getTypedAxisIterator(3, 22), document.getTypedAxisIterator(3, 38))).addIterator(new StepIterator(document.getTypedAxisIterator(3, 22), document.getTypedAxisIterator(3, 39))).addIterator(new StepIterator(document.getTypedAxisIterator(3, 22), document.getTypedAxisIterator(3, 40))).setStartNode(record), handler);
    applyTemplates1(document, new UnionIterator(document).addIterator(new StepIterator(new StepIterator(document.getTypedAxisIterator(3, 22), document.getTypedAxisIterator(3, 22)), document.getTypedAxisIterator(3, 41))).addIterator(new StepIterator(new StepIterator(document.getTypedAxisIterator(3, 22), document.getTypedAxisIterator(3, 22)), document.getTypedAxisIterator(3, 42))).setStartNode(record), handler);
    if (new StepIterator(new StepIterator(document.getTypedAxisIterator(3, 22), document.getTypedAxisIterator(3, 22)), new CurrentNodeListIterator(document.getTypedAxisIterator(3, 1), new From12To20$10(), record, this)).setStartNode(record).next() >= 0)
    {
      handler.startElement("extension");
      handler.namespaceAfterStartElement("epcis", "urn:epcglobal:epcis:xsd:2");
      applyTemplates1(document, new StepIterator(new StepIterator(document.getTypedAxisIterator(3, 22), document.getTypedAxisIterator(3, 22)), new CurrentNodeListIterator(document.getAxisIterator(2), new From12To20$11(), record, this)).setStartNode(record), handler);
      applyTemplates1(document, new StepIterator(new StepIterator(document.getTypedAxisIterator(3, 22), document.getTypedAxisIterator(3, 22)), new CurrentNodeListIterator(document.getTypedAxisIterator(3, 1), new From12To20$12(), record, this)).setStartNode(record), handler);
      handler.endElement("extension");
    }
    // From12To20$13 also lists parentID, epcList and quantityList, so children with those names
    // are held back from the final copy.
    applyTemplates1(document, new CurrentNodeListIterator(document.getTypedAxisIterator(3, 1), new From12To20$13(), record, this).setStartNode(record), handler);
  }
  
  /**
   * Writes TransformationEvent content with no fallback elements; its types 41 and 42 and its
   * extension come from the type-22 child one level down, not two as in ObjectEvent.
   */
  public void convert$dash$TransformationEvent(DOM document, DTMAxisIterator iterator, SerializationHandler handler, int record)
    throws SAXException
  {
    convert$dash$EPCISEvent(document, iterator, handler, record);
    // Twelve child types share one union, so they appear in input document order; type 32 is
    // absent here, while types 47 to 51 are added.
    applyTemplates1(document, new UnionIterator(document).addIterator(document.getTypedAxisIterator(3, 47)).addIterator(document.getTypedAxisIterator(3, 48)).addIterator(document.getTypedAxisIterator(3, 49)).addIterator(document.getTypedAxisIterator(3, 50)).addIterator(document.getTypedAxisIterator(3, 51)).addIterator(document.getTypedAxisIterator(3, 33)).addIterator(document.getTypedAxisIterator(3, 34)).addIterator(document.getTypedAxisIterator(3, 35)).addIterator(document.getTypedAxisIterator(3, 36)).addIterator(document.getTypedAxisIterator(3, 37)).addIterator(document.getTypedAxisIterator(3, 39)).addIterator(document.getTypedAxisIterator(3, 40)).setStartNode(record), handler);
    applyTemplates1(document, new UnionIterator(document).addIterator(new StepIterator(document.getTypedAxisIterator(3, 22), document.getTypedAxisIterator(3, 41))).addIterator(new StepIterator(document.getTypedAxisIterator(3, 22), document.getTypedAxisIterator(3, 42))).setStartNode(record), handler);
    // Only direct type-43 children are copied; none are read from under the type-22 child.
    if (document.getTypedAxisIterator(3, 43).setStartNode(record).next() >= 0) {
      applyTemplates1(document, document.getTypedAxisIterator(3, 43).setStartNode(record), handler);
    }
    if (new StepIterator(document.getTypedAxisIterator(3, 22), new CurrentNodeListIterator(document.getTypedAxisIterator(3, 1), new From12To20$14(), record, this)).setStartNode(record).next() >= 0)
    {
      handler.startElement("extension");
      handler.namespaceAfterStartElement("epcis", "urn:epcglobal:epcis:xsd:2");
      applyTemplates1(document, new StepIterator(document.getTypedAxisIterator(3, 22), new CurrentNodeListIterator(document.getAxisIterator(2), new From12To20$15(), record, this)).setStartNode(record), handler);
      applyTemplates1(document, new StepIterator(document.getTypedAxisIterator(3, 22), new CurrentNodeListIterator(document.getTypedAxisIterator(3, 1), new From12To20$16(), record, this)).setStartNode(record), handler);
      handler.endElement("extension");
    }
    // From12To20$17 holds back 22 names, including transformationID and ilmd.
    applyTemplates1(document, new CurrentNodeListIterator(document.getTypedAxisIterator(3, 1), new From12To20$17(), record, this).setStartNode(record), handler);
  }
  
  /**
   * Builds the whole output: an epcis:EPCISDocument with schemaVersion 2.0, then an EPCISBody
   * rebuilt from the root's type-15 child, where EventList is rebuilt event by event and other
   * children are deep-copied.
   */
  public void convert$dash$to$dash$2$dot$0(DOM document, DTMAxisIterator iterator, SerializationHandler handler, int record)
    throws SAXException
  {
    handler.startElement("epcis:EPCISDocument");
    handler.namespaceAfterStartElement("epcis", "urn:epcglobal:epcis:xsd:2");
    // The new attribute and the copied root attributes must be added before EPCISBody starts,
    // while the root start tag is open; From12To20$18 leaves out the input's schemaVersion, so 2.0
    // is the only version added.
    handler.addAttribute("schemaVersion", "2.0");
    
    document.copy(new CurrentNodeListIterator(document.getAxisIterator(2), new From12To20$18(), record, this).setStartNode(record), handler);
    
    // EPCISBody gets no namespaceAfterStartElement call, unlike the elements below it.
    handler.startElement("EPCISBody");
    // Attributes of the type-15 child become attributes of the new EPCISBody.
    applyTemplates1(document, new StepIterator(document.getTypedAxisIterator(3, 15), document.getAxisIterator(2)).setStartNode(record), handler);
    DTMAxisIterator bodyChildren = new StepIterator(document.getTypedAxisIterator(3, 15), document.getTypedAxisIterator(3, 1)).setStartNode(record);
    // Walks the element children of the type-15 child in document order; those named EventList are
    // rebuilt, and each other one is deep-copied where it stands.
    for (int bodyChild = -1; (bodyChild = bodyChildren.next()) > 0;) {
      if (document.getNodeNameX(bodyChild).equals("EventList"))
      {
        handler.startElement("EventList");
        handler.namespaceAfterStartElement("epcis", "urn:epcglobal:epcis:xsd:2");
        // EventList's attributes are copied first, while its start tag is open.
        applyTemplates1(document, document.getAxisIterator(2).setStartNode(bodyChild), handler);
        DTMAxisIterator eventListChildren = document.getTypedAxisIterator(3, 1).setStartNode(bodyChild);
        for (int eventListChild = -1; (eventListChild = eventListChildren.next()) > 0;)
        {
          // The name checks are separate ifs, but a node has one name, so at most one branch runs;
          // a child with an unhandled name writes nothing.
          if (document.getNodeNameX(eventListChild).equals("ObjectEvent"))
          {
            handler.startElement("ObjectEvent");
            handler.namespaceAfterStartElement("epcis", "urn:epcglobal:epcis:xsd:2");
            applyTemplates1(document, document.getAxisIterator(2).setStartNode(eventListChild), handler);
            // eventListChildren is passed as the iterator, but the convert methods read only from
            // record.
            convert$dash$ObjectEvent(document, eventListChildren, handler, eventListChild);
            handler.endElement("ObjectEvent");
          }
          if (document.getNodeNameX(eventListChild).equals("AggregationEvent"))
          {
            handler.startElement("AggregationEvent");
            handler.namespaceAfterStartElement("epcis", "urn:epcglobal:epcis:xsd:2");
            applyTemplates1(document, document.getAxisIterator(2).setStartNode(eventListChild), handler);
            convert$dash$AggregationEvent(document, eventListChildren, handler, eventListChild);
            handler.endElement("AggregationEvent");
          }
          if (document.getNodeNameX(eventListChild).equals("TransactionEvent"))
          {
            handler.startElement("TransactionEvent");
            handler.namespaceAfterStartElement("epcis", "urn:epcglobal:epcis:xsd:2");
            applyTemplates1(document, document.getAxisIterator(2).setStartNode(eventListChild), handler);
            convert$dash$TransactionEvent(document, eventListChildren, handler, eventListChild);
            handler.endElement("TransactionEvent");
          }
          // The input extension wrapper is not written; its TransformationEvent children, and the
          // AssociationEvent children of a nested extension, go straight into EventList.
          if (document.getNodeNameX(eventListChild).equals("extension"))
          {
            applyTemplates1(document, document.getAxisIterator(2).setStartNode(eventListChild), handler);
            DTMAxisIterator extensionChildren = document.getTypedAxisIterator(3, 1).setStartNode(eventListChild);
            for (int extensionChild = -1; (extensionChild = extensionChildren.next()) > 0;)
            {
              if (document.getNodeNameX(extensionChild).equals("TransformationEvent"))
              {
                handler.startElement("TransformationEvent");
                handler.namespaceAfterStartElement("epcis", "urn:epcglobal:epcis:xsd:2");
                applyTemplates1(document, document.getAxisIterator(2).setStartNode(extensionChild), handler);
                convert$dash$TransformationEvent(document, extensionChildren, handler, extensionChild);
                handler.endElement("TransformationEvent");
              }
              if (document.getNodeNameX(extensionChild).equals("extension"))
              {
                applyTemplates1(document, document.getAxisIterator(2).setStartNode(extensionChild), handler);
                DTMAxisIterator nestedExtensionChildren = document.getTypedAxisIterator(3, 1).setStartNode(extensionChild);
                for (int nestedExtensionChild = -1; (nestedExtensionChild = nestedExtensionChildren.next()) > 0;) {
                  // Only AssociationEvent is handled at this depth; for example,
                  // EventList/extension/extension/AssociationEvent is written as
                  // EventList/AssociationEvent, and other names here are dropped.
                  if (document.getNodeNameX(nestedExtensionChild).equals("AssociationEvent"))
                  {
                    handler.startElement("AssociationEvent");
                    handler.namespaceAfterStartElement("epcis", "urn:epcglobal:epcis:xsd:2");
                    applyTemplates1(document, document.getAxisIterator(2).setStartNode(nestedExtensionChild), handler);
                    convert$dash$AssociationEvent(document, nestedExtensionChildren, handler, nestedExtensionChild);
                    handler.endElement("AssociationEvent");
                  }
                }
              }
            }
          }
        }
        handler.endElement("EventList");
      }
      else
      {
        // A SingletonIterator hands this one body child to applyTemplates1, which copies it with
        // its attributes and descendants.
        applyTemplates1(document, new SingletonIterator(bodyChild).setStartNode(bodyChild), handler);
      }
    }
    handler.endElement("EPCISBody");
    handler.endElement("epcis:EPCISDocument");
  }
  
  /**
   * Writes AggregationEvent content: base content, type-44 children, type-45 children or an empty
   * childEPCs, then direct, one-level and two-level type-22 groups, a new extension element, and
   * leftovers chosen by From12To20$22.
   */
  public void convert$dash$AggregationEvent(DOM document, DTMAxisIterator iterator, SerializationHandler handler, int record)
    throws SAXException
  {
    convert$dash$EPCISEvent(document, iterator, handler, record);
    applyTemplates1(document, document.getTypedAxisIterator(3, 44).setStartNode(record), handler);
    if (document.getTypedAxisIterator(3, 45).setStartNode(record).next() >= 0)
    {
      applyTemplates1(document, document.getTypedAxisIterator(3, 45).setStartNode(record), handler);
    }
    else
    {
      handler.startElement("childEPCs");
      handler.namespaceAfterStartElement("epcis", "urn:epcglobal:epcis:xsd:2");
      handler.endElement("childEPCs");
    }
    applyTemplates1(document, new UnionIterator(document).addIterator(document.getTypedAxisIterator(3, 32)).addIterator(document.getTypedAxisIterator(3, 33)).addIterator(document.getTypedAxisIterator(3, 34)).addIterator(document.getTypedAxisIterator(3, 35)).addIterator(document.getTypedAxisIterator(3, 36)).addIterator(document.getTypedAxisIterator(3, 37)).setStartNode(record), handler);
    // Under the type-22 child, type 46 joins types 39 and 40, where ObjectEvent reads type 38
    // instead.
    applyTemplates1(document, new UnionIterator(document).addIterator(new StepIterator(document.getTypedAxisIterator(3, 22), document.getTypedAxisIterator(3, 46))).addIterator(new StepIterator(document.getTypedAxisIterator(3, 22), document.getTypedAxisIterator(3, 39))).addIterator(new StepIterator(document.getTypedAxisIterator(3, 22), document.getTypedAxisIterator(3, 40))).setStartNode(record), handler);
    applyTemplates1(document, new UnionIterator(document).addIterator(new StepIterator(new StepIterator(document.getTypedAxisIterator(3, 22), document.getTypedAxisIterator(3, 22)), document.getTypedAxisIterator(3, 41))).addIterator(new StepIterator(new StepIterator(document.getTypedAxisIterator(3, 22), document.getTypedAxisIterator(3, 22)), document.getTypedAxisIterator(3, 42))).setStartNode(record), handler);
    if (new StepIterator(new StepIterator(document.getTypedAxisIterator(3, 22), document.getTypedAxisIterator(3, 22)), new CurrentNodeListIterator(document.getTypedAxisIterator(3, 1), new From12To20$19(), record, this)).setStartNode(record).next() >= 0)
    {
      handler.startElement("extension");
      handler.namespaceAfterStartElement("epcis", "urn:epcglobal:epcis:xsd:2");
      applyTemplates1(document, new StepIterator(new StepIterator(document.getTypedAxisIterator(3, 22), document.getTypedAxisIterator(3, 22)), new CurrentNodeListIterator(document.getAxisIterator(2), new From12To20$20(), record, this)).setStartNode(record), handler);
      applyTemplates1(document, new StepIterator(new StepIterator(document.getTypedAxisIterator(3, 22), document.getTypedAxisIterator(3, 22)), new CurrentNodeListIterator(document.getTypedAxisIterator(3, 1), new From12To20$21(), record, this)).setStartNode(record), handler);
      handler.endElement("extension");
    }
    // From12To20$22 holds back parentID, childEPCs and childQuantityList along with the common
    // event names.
    applyTemplates1(document, new CurrentNodeListIterator(document.getTypedAxisIterator(3, 1), new From12To20$22(), record, this).setStartNode(record), handler);
  }
  
  /**
   * Top-level traversal started by transform: document nodes recurse into their children, an
   * element whose parent is the document node is converted or copied whole, and text-like nodes
   * are written as characters; the loop ends when next() returns a negative handle.
   */
  public final void applyTemplates(DOM document, DTMAxisIterator iterator, SerializationHandler handler)
    throws TransletException, SAXException
  {
    int record;
    while ((record = iterator.next()) >= 0) {
      // Expanded type 9 is the document node type and 1 the element type; the listed higher IDs
      // get the same element handling.
      switch (document.getExpandedTypeID(record))
      {
      case 0: 
      case 9: 
        applyTemplates(document, document.getChildren(record), handler);
        break;
      case 1: 
      case 15: 
      case 16: 
      case 17: 
      case 18: 
      case 19: 
      case 20: 
      case 21: 
      case 22: 
      case 23: 
      case 24: 
      case 25: 
      case 26: 
      case 27: 
      case 28: 
      case 29: 
      case 30: 
      case 31: 
      case 32: 
      case 33: 
      case 34: 
      case 35: 
      case 36: 
      case 37: 
      case 38: 
      case 39: 
      case 40: 
      case 41: 
      case 42: 
      case 43: 
      case 44: 
      case 45: 
      case 46: 
      case 47: 
      case 48: 
      case 49: 
      case 50: 
      case 51: 
        // Only the root element, whose parent has type 9, is converted or copied; for any other
        // element only its children are visited, so its text comes out without its tags.
        if (document.getExpandedTypeID(document.getParent(record)) != 9) {
          applyTemplates(document, document.getChildren(record), handler);
          break;
        }
        // Both tests must hold: the exact name epcis:EPCISDocument, and BasisLibrary.compare
        // succeeding between its type-14 attributes and "1.2"; a root with another name is copied
        // unchanged even if the comparison would succeed.
        if ((document.getNodeNameX(record).equals("epcis:EPCISDocument")) && 
          (BasisLibrary.compare(document.getTypedAxisIterator(2, 14).setStartNode(record), "1.2", 0, document))) {
          convert$dash$to$dash$2$dot$0(document, iterator, handler, record);
        } else {
          // document.copy writes the root's whole subtree as it is.
          document.copy(record, handler);
        }
        
        break;
      case 2: 
      case 3: 
      case 14: 
        // Types 2, 3 and 14 are written as character data; IDs that match no case are skipped.
        document.characters(record, handler);
      }
    }
  }
  
  /**
   * Deep copy used by the convert methods: element types are re-created and filled by recursing
   * over their attributes and children, document nodes recurse into their children, types 2 and 14
   * are shallow-copied unless named xmlns:epcis, and type 3 is written as characters.
   */
  public final void applyTemplates1(DOM document, DTMAxisIterator iterator, SerializationHandler handler)
    throws TransletException, SAXException
  {
    int record;
    while ((record = iterator.next()) >= 0) {
      switch (document.getExpandedTypeID(record))
      {
      case 1: 
      case 15: 
      case 16: 
      case 17: 
      case 18: 
      case 19: 
      case 20: 
      case 21: 
      case 22: 
      case 23: 
      case 24: 
      case 25: 
      case 26: 
      case 27: 
      case 28: 
      case 29: 
      case 30: 
      case 31: 
      case 32: 
      case 33: 
      case 34: 
      case 35: 
      case 36: 
      case 37: 
      case 38: 
      case 39: 
      case 40: 
      case 41: 
      case 42: 
      case 43: 
      case 44: 
      case 45: 
      case 46: 
      case 47: 
      case 48: 
      case 49: 
      case 50: 
      case 51: 
      {
        String name = document.getNodeNameX(record);
        // checkQName rejects an invalid name before anything is written; startXslElement opens the
        // element and returns the name that endElement must close.
        BasisLibrary.checkQName(name);
        name = BasisLibrary.startXslElement(name, document.getNamespaceName(record), handler, document, record);
        // Attributes and children share one UnionIterator; in the DTM's node order an element's
        // attributes come before its children, so they reach the start tag while it is open.
        applyTemplates1(document, new UnionIterator(document).addIterator(document.getAxisIterator(2)).addIterator(document.getAxisIterator(3)).setStartNode(record), handler);
        
        handler.endElement(name);
        
        break;
      }
      case 0: 
      case 9: 
        applyTemplates1(document, document.getChildren(record), handler);
        
        break;
      case 2: 
      case 14: 
        // Nodes named xmlns:epcis are not copied, so applyTemplates1 never carries that
        // declaration over from the input.
        if (!document.getNodeNameX(record).equals("xmlns:epcis"))
        {
          String shallowCopyTag = document.shallowCopy(record, handler);
          // A null or empty tag from shallowCopy leaves nothing to close, so endElement runs only
          // for a non-empty one.
          if ((shallowCopyTag != null) && (shallowCopyTag.length() != 0)) {
            handler.endElement(shallowCopyTag);
          }
        }
        break;
      case 3: 
        document.characters(record, handler);
      }
    }
  }
  
  /**
   * Points the inherited name, URI, type and namespace tables at the static arrays, and sets the
   * output to the XML method in UTF-8 with indentation and no DOCTYPE; transform passes these
   * settings to the handler.
   */
  public From12To20()
  {
    this.namesArray = _sNamesArray;
    this.urisArray = _sUrisArray;
    this.typesArray = _sTypesArray;
    this.namespaceArray = _sNamespaceArray;
    this.transletVersion = VER_SPLIT_NAMES_ARRAY;
    this._method = "xml";
    this._encoding = "UTF-8";
    this._doctypeSystem = null;
    this._doctypePublic = null;
    this._indent = true;
  }
  
  /**
   * Fills 38-entry parallel arrays indexed alike: names, namespace URIs and DOM node types. Every
   * URI is null, so no name carries a namespace; schemaVersion gets type 2, the attribute type,
   * and the other 37 names get type 1, the element type. The namespace table is empty.
   */
  static
  {
    String[] names = new String[38];
    names[0] = "schemaVersion";
    names[1] = "EPCISBody";
    names[2] = "EventList";
    names[3] = "ObjectEvent";
    names[4] = "AggregationEvent";
    names[5] = "TransformationEvent";
    names[6] = "TransactionEvent";
    names[7] = "AssociationEvent";
    names[8] = "extension";
    names[9] = "eventTime";
    names[10] = "recordTime";
    names[11] = "eventTimeZoneOffset";
    names[12] = "eventID";
    names[13] = "errorDeclaration";
    names[14] = "declarationTime";
    names[15] = "reason";
    names[16] = "correctiveEventIDs";
    names[17] = "epcList";
    names[18] = "action";
    names[19] = "bizStep";
    names[20] = "disposition";
    names[21] = "readPoint";
    names[22] = "bizLocation";
    names[23] = "bizTransactionList";
    names[24] = "quantityList";
    names[25] = "sourceList";
    names[26] = "destinationList";
    names[27] = "sensorElementList";
    names[28] = "persistentDisposition";
    names[29] = "ilmd";
    names[30] = "parentID";
    names[31] = "childEPCs";
    names[32] = "childQuantityList";
    names[33] = "inputEPCList";
    names[34] = "inputQuantityList";
    names[35] = "outputEPCList";
    names[36] = "outputQuantityList";
    names[37] = "transformationID";
    _sNamesArray = names;
    String[] uris = new String[38];
    uris[0] = null;
    uris[1] = null;
    uris[2] = null;
    uris[3] = null;
    uris[4] = null;
    uris[5] = null;
    uris[6] = null;
    uris[7] = null;
    uris[8] = null;
    uris[9] = null;
    uris[10] = null;
    uris[11] = null;
    uris[12] = null;
    uris[13] = null;
    uris[14] = null;
    uris[15] = null;
    uris[16] = null;
    uris[17] = null;
    uris[18] = null;
    uris[19] = null;
    uris[20] = null;
    uris[21] = null;
    uris[22] = null;
    uris[23] = null;
    uris[24] = null;
    uris[25] = null;
    uris[26] = null;
    uris[27] = null;
    uris[28] = null;
    uris[29] = null;
    uris[30] = null;
    uris[31] = null;
    uris[32] = null;
    uris[33] = null;
    uris[34] = null;
    uris[35] = null;
    uris[36] = null;
    uris[37] = null;
    _sUrisArray = uris;
    
    int[] types = new int[38];
    types[0] = 2;
    types[1] = 1;
    types[2] = 1;
    types[3] = 1;
    types[4] = 1;
    types[5] = 1;
    types[6] = 1;
    types[7] = 1;
    types[8] = 1;
    types[9] = 1;
    types[10] = 1;
    types[11] = 1;
    types[12] = 1;
    types[13] = 1;
    types[14] = 1;
    types[15] = 1;
    types[16] = 1;
    types[17] = 1;
    types[18] = 1;
    types[19] = 1;
    types[20] = 1;
    types[21] = 1;
    types[22] = 1;
    types[23] = 1;
    types[24] = 1;
    types[25] = 1;
    types[26] = 1;
    types[27] = 1;
    types[28] = 1;
    types[29] = 1;
    types[30] = 1;
    types[31] = 1;
    types[32] = 1;
    types[33] = 1;
    types[34] = 1;
    types[35] = 1;
    types[36] = 1;
    types[37] = 1;
    _sTypesArray = types;
    
    _sNamespaceArray = new String[0];
  }
}
