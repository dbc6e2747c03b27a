/*
 * Rejects sensorElementList and persistentDisposition; TransformationEvent conversion uses it to
 * test whether the type-22 child, one level down, has elements for a new extension.
 */
package io.solvilin.converter.translet;

import org.apache.xalan.xsltc.DOM;
import org.apache.xalan.xsltc.dom.CurrentNodeListFilter;
import org.apache.xalan.xsltc.runtime.AbstractTranslet;
import org.apache.xml.dtm.DTMAxisIterator;

public class From12To20$14
  implements CurrentNodeListFilter
{
  /**
   * Needs the translet to be a From12To20 with _dom already set.
   */
  public final boolean test(int node, int position, int last, int currentNode, AbstractTranslet translet, DTMAxisIterator iterator)
  {
    DOM _dom = ((From12To20)translet)._dom;
    
    return (!_dom.getNodeNameX(node).equals("sensorElementList")) && (!_dom.getNodeNameX(node).equals("persistentDisposition"));
  }
}
