/*
 * Expands a loaded session and a user id into a Single that runs eight lookups and zips them into
 * a GetSessionDataSingle, which SessionDataMapper later flattens into one populated session.
 */
package com.ixroro.repositories.session

import com.ixroro.models.session.Session
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.Singles

/**
 * Gathers everything stored about one session for the given user.
 */
internal class SessionDataFlatMapper(
    private val useCase: GetSessionsUseCase,
    private val sessionId: String
) : Function<Pair<Session, String>, SingleSource<GetSessionsUseCase.GetSessionDataSingle>> {
    override fun apply(sessionAndUserId: Pair<Session, String>): SingleSource<GetSessionsUseCase.GetSessionDataSingle> {
        val (session, userId) = sessionAndUserId
        // Singles.zip waits for all eight sources and fails as soon as any one fails. Every lookup
        // uses the constructor's sessionId, not the pair's session. People are found through the
        // person ids that hold a role in this session, with duplicates removed before the lookup.
        return Singles.zip(
            useCase.getEventConfigUseCase.getEventConfigForCurrentEvent(),
            Single.just(session),
            useCase.userSessionRepository.getUserSessionForUser(sessionId, userId),
            useCase.personRoleRepository.getAllPersonIdsForSession(sessionId)
                .flatMap { useCase.getPersonUseCase.getPeopleForSession(sessionId, it.distinct()) },
            useCase.sessionTypeRepository.getSessionTypeForSession(sessionId),
            useCase.customFieldRepository.getCustomFieldsForSession(sessionId),
            useCase.sessionFilterRepository.getSessionFilterForSession(sessionId),
            useCase.fileRepository.getFilesForSession(sessionId),
            GetSessionsUseCase::GetSessionDataSingle
        )
    }
}
