/*
 * A minimal tree node that holds any user object, a list of children, a parent link and a root
 * flag. Nodes are linked through add, which sets the child's parent before appending it. The
 * one-argument constructor attaches the new node to the given parent.
 */
package com.privenex.filemanager.webstorage.service;

import java.util.ArrayList;
import java.util.Iterator;

public class SimpleTreeNode implements Cloneable {

	private ArrayList<SimpleTreeNode> childs = new ArrayList<SimpleTreeNode>();
	private Object userObject;
	private boolean isRoot = false;

	private SimpleTreeNode parent;

	public SimpleTreeNode() {

	}

	public SimpleTreeNode(SimpleTreeNode p) {
		p.add(this);
		parent = p;
	}

	public SimpleTreeNode(boolean isRoot) {
		this.isRoot = isRoot;
	}

	public boolean isRoot() {
		return this.isRoot;
	}

	public void setRoot(boolean isRoot) {
		this.isRoot = isRoot;
	}

	public Iterator<SimpleTreeNode> children() {
		return childs.iterator();
	}
	public ArrayList<SimpleTreeNode> getChildArray() {
		return childs;
	}

	public boolean getAllowsChildren() {
		return true;
	}

	public SimpleTreeNode getChildAt(int nIndex) {
		return childs.get(nIndex);
	}

	public int getChildCount() {
		return childs.size();
	}

	/**
	 * Matches children by hashCode rather than by reference or equals, and returns the first match
	 * or -1 when none matches.
	 */
	public int getIndex(SimpleTreeNode node) {

		int index = -1;

		for (int i = 0; i < this.childs.size(); i++) {
			if (this.childs.get(i).hashCode() == node.hashCode()) {
				index = i;
				break;
			}
		}

		return index;

	}

	public SimpleTreeNode getParent() {
		return this.parent;
	}

	public boolean isLeaf() {
		if (this.childs.size() == 0)
			return true;
		else
			return false;
	}

	public Object getUserObject() {
		return this.userObject;
	}

	public void setUserObject(Object obj) {
		userObject = obj;
	}

	public void add(SimpleTreeNode node) {
		node.setParent(this);
		childs.add(node);
	}

	public void setParent(SimpleTreeNode node) {
		this.parent = node;
	}

	/**
	 * Copies this node's fields and gives the copy its own child list holding the same child
	 * nodes, whose parent fields still point to the original. Returns null if cloning throws.
	 */
	@Override
	public SimpleTreeNode clone() {

		SimpleTreeNode node = null;

		try {
			node = (SimpleTreeNode) super.clone();
			node.childs = new ArrayList<SimpleTreeNode>(childs);
		} catch (CloneNotSupportedException e) {
			
		}

		return node;
	}

}
