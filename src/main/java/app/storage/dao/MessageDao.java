/*
 * Declares message storage operations: lookups by conversation and uuid, varargs batch insert,
 * update and delete, and deleting or hiding a whole conversation.
 */
package app.storage.dao;

import app.bean.MessageBean;

import java.util.ArrayList;

public interface MessageDao {

    ArrayList<MessageBean> getMessages(String conversationId);

    MessageBean getMessage(String conversationId, String uuid);

    MessageBean getMessageByUuid(String uuid);

    void insertMessages(MessageBean... message);

    void deleteMessages(MessageBean... message);

    void updateMessages(MessageBean... message);

    void deleteConversation(String conversationId);

    void hideConversation(String conversationId);
}
