/*
 * Same four-name test as From12To20$4, used to copy the errorDeclaration children left over after
 * the fixed-type ones.
 */
package io.solvilin.converter.translet;

import org.apache.xalan.xsltc.DOM;
import org.apache.xalan.xsltc.dom.CurrentNodeListFilter;
import org.apache.xalan.xsltc.runtime.AbstractTranslet;
import org.apache.xml.dtm.DTMAxisIterator;

public class From12To20$5
  implements CurrentNodeListFilter
{
  /**
   * A child named reason returns false; any unlisted name returns true and is copied.
   */
  public final boolean test(int node, int position, int last, int currentNode, AbstractTranslet translet, DTMAxisIterator iterator)
  {
    DOM _dom = ((From12To20)translet)._dom;
    
    return (!_dom.getNodeNameX(node).equals("declarationTime")) && (!_dom.getNodeNameX(node).equals("reason")) && (!_dom.getNodeNameX(node).equals("correctiveEventIDs")) && (!_dom.getNodeNameX(node).equals("extension"));
  }
}
