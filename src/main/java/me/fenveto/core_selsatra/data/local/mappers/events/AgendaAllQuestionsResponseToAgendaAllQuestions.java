/*
 * Converts a list of remote agenda questions into a new list of local question objects, one for
 * each response, in the same order. An empty input list gives an empty result list.
 */
package me.fenveto.core_selsatra.data.local.mappers.events;

import java.util.ArrayList;
import java.util.List;

import me.fenveto.core_selsatra.data.local.mappers.Mapper;
import me.fenveto.core_selsatra.data.local.models.events.eventAgenda.EventAgendaQuestion;
import me.fenveto.core_selsatra.data.remote.models.events.AgendaAllQuestionsResponse;

public class AgendaAllQuestionsResponseToAgendaAllQuestions implements Mapper<List<AgendaAllQuestionsResponse>, List<EventAgendaQuestion>> {

    @Override
    public List<EventAgendaQuestion> transform(List<AgendaAllQuestionsResponse> agendaAllQuestionsResponses) throws RuntimeException {
        List<EventAgendaQuestion> allQuestions = new ArrayList<>();
        for(AgendaAllQuestionsResponse allQuestionsResponse : agendaAllQuestionsResponses) {
            // Copies the answer id, upvote, question count, session id and answer text without
            // changing them.
            allQuestions.add(new EventAgendaQuestion(allQuestionsResponse.getSessionQuestionAnswerId(),
                    allQuestionsResponse.getUpvote(), allQuestionsResponse.getSessionQuestionCount(),
                    allQuestionsResponse.getSessionId(), allQuestionsResponse.getSessionQuestionAnswerText()));
        }
        return allQuestions;
    }
}
