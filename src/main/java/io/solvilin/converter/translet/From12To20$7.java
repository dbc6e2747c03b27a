/*
 * Filters attributes of the two-level type-22 element by name while ObjectEvent's extension
 * element is still open; attributes named sensorElementList or persistentDisposition are dropped.
 */
package io.solvilin.converter.translet;

import org.apache.xalan.xsltc.DOM;
import org.apache.xalan.xsltc.dom.CurrentNodeListFilter;
import org.apache.xalan.xsltc.runtime.AbstractTranslet;
import org.apache.xml.dtm.DTMAxisIterator;

public class From12To20$7
  implements CurrentNodeListFilter
{
  /**
   * Reads through the _dom field of From12To20.
   */
  public final boolean test(int node, int position, int last, int currentNode, AbstractTranslet translet, DTMAxisIterator iterator)
  {
    DOM _dom = ((From12To20)translet)._dom;
    
    return (!_dom.getNodeNameX(node).equals("sensorElementList")) && (!_dom.getNodeNameX(node).equals("persistentDisposition"));
  }
}
