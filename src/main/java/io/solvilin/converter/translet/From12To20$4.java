/*
 * Rejects children named declarationTime, reason, correctiveEventIDs or extension; EPCISEvent
 * conversion uses it inside errorDeclaration to test whether any other element child exists.
 */
package io.solvilin.converter.translet;

import org.apache.xalan.xsltc.DOM;
import org.apache.xalan.xsltc.dom.CurrentNodeListFilter;
import org.apache.xalan.xsltc.runtime.AbstractTranslet;
import org.apache.xml.dtm.DTMAxisIterator;

public class From12To20$4
  implements CurrentNodeListFilter
{
  /**
   * Relies on _dom having been set by transform before this runs.
   */
  public final boolean test(int node, int position, int last, int currentNode, AbstractTranslet translet, DTMAxisIterator iterator)
  {
    DOM _dom = ((From12To20)translet)._dom;
    
    return (!_dom.getNodeNameX(node).equals("declarationTime")) && (!_dom.getNodeNameX(node).equals("reason")) && (!_dom.getNodeNameX(node).equals("correctiveEventIDs")) && (!_dom.getNodeNameX(node).equals("extension"));
  }
}
