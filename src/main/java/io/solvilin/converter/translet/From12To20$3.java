/*
 * Supplies the name test for AssociationEvent's final copy in From12To20; its 19 names are the
 * common event names plus parentID, childEPCs and childQuantityList, with epcList, quantityList
 * and ilmd absent, so children with those three names pass.
 */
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
  /**
   * Reads names through the From12To20 _dom field set in transform. For example, a child named
   * parentID returns false at the sixth clause, while an unlisted name passes all nineteen and
   * returns true.
   */
  public final boolean test(int node, int position, int last, int currentNode, AbstractTranslet translet, DTMAxisIterator iterator)
  {
    DOM _dom = ((From12To20)translet)._dom;
    
    return (!_dom.getNodeNameX(node).equals("eventTime")) && (!_dom.getNodeNameX(node).equals("recordTime")) && (!_dom.getNodeNameX(node).equals("eventTimeZoneOffset")) && (!_dom.getNodeNameX(node).equals("eventID")) && (!_dom.getNodeNameX(node).equals("errorDeclaration")) && (!_dom.getNodeNameX(node).equals("parentID")) && (!_dom.getNodeNameX(node).equals("childEPCs")) && (!_dom.getNodeNameX(node).equals("childQuantityList")) && (!_dom.getNodeNameX(node).equals("action")) && (!_dom.getNodeNameX(node).equals("bizStep")) && (!_dom.getNodeNameX(node).equals("disposition")) && (!_dom.getNodeNameX(node).equals("readPoint")) && (!_dom.getNodeNameX(node).equals("bizLocation")) && (!_dom.getNodeNameX(node).equals("bizTransactionList")) && (!_dom.getNodeNameX(node).equals("sourceList")) && (!_dom.getNodeNameX(node).equals("destinationList")) && (!_dom.getNodeNameX(node).equals("sensorElementList")) && (!_dom.getNodeNameX(node).equals("persistentDisposition")) && (!_dom.getNodeNameX(node).equals("extension"));
  }
}
