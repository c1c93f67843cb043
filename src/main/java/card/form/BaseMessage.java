package card.form;

import java.util.List;
import java.util.Map;

/**
 * Shared state and getters for Message implementations. The id, title, content, metadata, children
 * and actions sit in public fields and are returned as the same references, so changes made to a
 * returned list show up in the message. Subclasses supply getType and choose a constructor; any
 * field a constructor does not take stays null until set. Only content and metadata have setters.
 */
public abstract class BaseMessage implements Message {
    public String id;
    public String title;
    public Object content;
    public Map metadata;
    public List children;
    public List actions;

    public BaseMessage() {
    }

    /**
     * Fills only the lists; RawMessage builds on this, leaving id, title and content null.
     */
    public BaseMessage(List children, List actions) {
        this.children = children;
        this.actions = actions;
    }

    /**
     * Fills only content; id, title, children and actions stay null.
     */
    public BaseMessage(Object content) {
        this.content = content;
    }

    public BaseMessage(String id, String title, List children, List actions) {
        this.id = id;
        this.title = title;
        this.children = children;
        this.actions = actions;
    }

    public BaseMessage(String id, String title, List children, List actions, Object content) {
        this.id = id;
        this.title = title;
        this.children = children;
        this.actions = actions;
        this.content = content;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public List getChildren() {
        return this.children;
    }

    @Override
    public Object getContent() {
        return this.content;
    }

    @Override
    public void setContent(Object content) {
        this.content = content;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public List getActions() {
        return this.actions;
    }

    public void setMetadata(Map metadata) {
        this.metadata = metadata;
    }

    @Override
    public Map getMetadata() {
        return this.metadata;
    }
}
