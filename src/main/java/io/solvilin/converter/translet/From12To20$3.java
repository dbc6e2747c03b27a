package io.solvilin.converter.translet;

import org.apache.xalan.xsltc.DOM;
import org.apache.xalan.xsltc.dom.CurrentNodeListFilter;
import org.apache.xalan.xsltc.runtime.AbstractTranslet;
import org.apache.xml.dtm.DTMAxisIterator;

/**
 * AssociationEvent leftovers. Every listed name, extension included, is held back, and the rest
 * are copied last in document order.
 */
public class From12To20$3
  implements CurrentNodeListFilter
{
  public final boolean test(int record, int currentSize, int totalSize, int node, AbstractTranslet t, DTMAxisIterator iterator)
  {
    DOM _dom = ((From12To20)t)._dom;
    
    return (!_dom.getNodeNameX(record).equals("eventTime")) && (!_dom.getNodeNameX(record).equals("recordTime")) && (!_dom.getNodeNameX(record).equals("eventTimeZoneOffset")) && (!_dom.getNodeNameX(record).equals("eventID")) && (!_dom.getNodeNameX(record).equals("errorDeclaration")) && (!_dom.getNodeNameX(record).equals("parentID")) && (!_dom.getNodeNameX(record).equals("childEPCs")) && (!_dom.getNodeNameX(record).equals("childQuantityList")) && (!_dom.getNodeNameX(record).equals("action")) && (!_dom.getNodeNameX(record).equals("bizStep")) && (!_dom.getNodeNameX(record).equals("disposition")) && (!_dom.getNodeNameX(record).equals("readPoint")) && (!_dom.getNodeNameX(record).equals("bizLocation")) && (!_dom.getNodeNameX(record).equals("bizTransactionList")) && (!_dom.getNodeNameX(record).equals("sourceList")) && (!_dom.getNodeNameX(record).equals("destinationList")) && (!_dom.getNodeNameX(record).equals("sensorElementList")) && (!_dom.getNodeNameX(record).equals("persistentDisposition")) && (!_dom.getNodeNameX(record).equals("extension"));
  }
}
